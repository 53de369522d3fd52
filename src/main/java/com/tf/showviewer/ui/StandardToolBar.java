/*
 * Builds a viewer tool bar when it is constructed, from actions looked up by numeric id in the
 * application's input-map manager. It adds an open button, the button for id 12, a separator if
 * either was added, and then a zoom combo box. Each item appears only when its action exists and
 * the access-control manager does not report level 2 for its command key. The zoom combo is the
 * only stateful item, and setEnabled, the zoom update methods and releaseResources all reach it.
 * releaseResources also drops the application, after which lookupAction returns null.
 */
package com.tf.showviewer.ui;

import com.tf.common.control.CommonToolBar;
import com.tf.common.control.CommonToolBarButton;
import com.tf.common.security.TFAclManager;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowActionConstant;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.documentview.AbstractZoomView;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * SV standard tool bar object.
 */
public class StandardToolBar extends CommonToolBar implements ShowActionConstant {

	protected IShowApplication application;

	public static final String STANDARD_ID = "Standard";
	protected SVSZoomComboBox zoomCombo;

	public StandardToolBar(IShowApplication application) {
		// Uses the standard id and a localized name taken from the resource manager.
		this(application, STANDARD_ID, ShowResourceManager.getString("IDS_MENU_VIEW_STANDARDTOOLBAR"));
	}

	public StandardToolBar(IShowApplication application, String id, String name) {
		super(id, name);

		this.application = application;

		// Runs after application is assigned, because every lookup in buildButtons goes through
		// it.
		buildButtons();
	}

	public Action lookupAction(int id) {
		// Returns null when there is no application or the id is -1.
		return (application != null && id != -1) ? application.getInputMapManager().getAction(id) : null;
	}

	protected void buildButtons() {
		Action action;
		CommonToolBarButton button;
		// Becomes true when either button is added, so the separator follows at least one button.
		boolean separator = false;

		if (isActionAllowed(OPEN)) {
			action = lookupAction(OPEN);
			button = (CommonToolBarButton) addButton(1, action);
			// The application's UI container manager receives this button's mouse events until
			// releaseResources removes it again.
			button.addMouseListener(application.getUIContainerManager());
			// The disabled icon is read from the action's "DisabledIcon" value.
			button.setDisabledIcon((Icon) lookupAction(OPEN).getValue("DisabledIcon"));
			button.setRequestFocusEnabled(false);
			separator = true;
		}

		if (isActionAllowed(12)) {
			action = lookupAction(12);
			button = (CommonToolBarButton) addButton(12, action);
			button.addMouseListener(application.getUIContainerManager());
			button.setDisabledIcon((Icon) lookupAction(12).getValue("DisabledIcon"));
			button.setRequestFocusEnabled(false);
			separator = true;
		}
		if (separator) {
			addSeparator();
		}

		// zoom combo ----------------------------------
		if (isActionAllowed(197)) {
			zoomCombo = new SVSZoomComboBox(application);

			zoomCombo.setAction(lookupAction(197));
			zoomCombo.addMouseListener(application.getUIContainerManager());
			zoomCombo.setRequestFocusEnabled(false);
			Dimension dimen = zoomCombo.getPreferredSize();

			Locale loc = ClipboardUtil.getLocale();

			// All three branches set the width to 80, so the combo is 80 pixels wide whatever the
			// locale or platform, and its height stays at the preferred height.
			if ((loc.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage()) && loc.getCountry().equals(
					Locale.SIMPLIFIED_CHINESE.getCountry()))
					|| (loc.getLanguage().equals(Locale.TRADITIONAL_CHINESE.getLanguage()) && loc.getCountry().equals(
							Locale.TRADITIONAL_CHINESE.getCountry()))
					|| loc.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
				dimen.width = 80;
			} else if (!ClipboardUtil.isMacPlatform() && !ClipboardUtil.isUnixPlatform()) {
				dimen.width = 80;
			} else {
				dimen.width = 80;
			}

			// Setting the preferred, maximum and minimum sizes to the same value stops the tool
			// bar layout from stretching or shrinking the combo.
			zoomCombo.setPreferredSize(dimen);
			zoomCombo.setMaximumSize(dimen);
			zoomCombo.setMinimumSize(dimen);

			add(zoomCombo);

			// Runs after all items are added, so it clears the mnemonic of every button already on
			// the bar.
			clearMnemonics();
		} else {
			zoomCombo = null;
		}

	}

	/**
	 * An action is allowed only when it resolves and the access level for its ACTION_COMMAND_KEY
	 * is not 2; the action is looked up again rather than kept.
	 */
	protected boolean isActionAllowed(int action) {
		boolean isItemActivate = true;
		isItemActivate &= (lookupAction(action) != null);

		if (isItemActivate) {
			isItemActivate &= (TFAclManager.getInstance(3)
					.getAccessLevel(lookupAction(action).getValue(Action.ACTION_COMMAND_KEY).toString()) != 2);
		}

		return isItemActivate;
	}

	protected void clearMnemonics() {
		int count = getComponentCount();
		Component c;
		for (int i = 0; i < count; i++) {
			c = getComponentAtIndex(i);
			if (c instanceof AbstractButton) {
				((AbstractButton) c).setMnemonic(0);
			}
		}
	}

	public boolean isFocusable() {
		return false;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (zoomCombo != null)
			zoomCombo.setEnabled(enabled);
	}

	public void setZoomToFitDocumentView(AbstractZoomView view) {
		if (zoomCombo != null)
			zoomCombo.setZoomToFitAtDocumentView(view);
	}

	/**
	 * This method and the two after it require the zoom combo to have been built, since they call
	 * it without a null check.
	 */
	public void revalidateZoom() {
		zoomCombo.revalidateZoomItems();
	}

	public void applyZoomFactor(int zoomFactor) {
		zoomCombo.setZoomFactor(zoomFactor, false);
	}

	public void updateZoomText(int zoom) {
		zoomCombo.setZoomText(zoom);
	}

	/**
	 * Clears each button's action and mouse listener, disposes any memory labels, then cleans up
	 * and drops the zoom combo. Only after that is application cleared, because removing the
	 * listeners still needs it.
	 */
	public void releaseResources() {
		Component c = null;

		for (int index = 0; index < getComponentCount(); index++) {
			c = getComponent(index);
			if (c instanceof AbstractButton) {
				((AbstractButton) c).setAction(null);
				((AbstractButton) c).removeMouseListener(application.getUIContainerManager());
			}
			if (c instanceof MemoryCheckLabel) {
				((MemoryCheckLabel) c).dispose();
			}
		}
		if (zoomCombo != null) {
			zoomCombo.setAction(null);
			zoomCombo.removeMouseListener(application.getUIContainerManager());
			zoomCombo.clean();
			zoomCombo = null;
		}
		application = null;
	}
}
