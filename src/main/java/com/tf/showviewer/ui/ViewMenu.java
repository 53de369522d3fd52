/*
 * Builds the viewer's menu bar from Swing actions that are looked up by numeric ID through the
 * application's input map manager. A menu or item is added only when isActionAllowed finds its
 * action and the ACL manager does not report access level 2 for it. The constructor prepares the
 * recent and window menus first, and buildMenus must be called afterwards to assemble the bar. The
 * selection of view and option items is then read and written by ID through switch statements over
 * the item fields. releaseMenus detaches actions and mouse listeners and drops every reference,
 * including the application, so it must be the last call.
 */
package com.tf.showviewer.ui;

import com.tf.common.control.TFCheckBoxMenuItem;
import com.tf.common.control.TFMenu;
import com.tf.common.control.TFMenuBar;
import com.tf.common.control.TFMenuItem;
import com.tf.common.control.TFRadioButtonMenuItem;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.security.TFAclManager;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowConfig;
import com.tf.showviewer.action.ShowAcceleratorKeyFactory;
import com.tf.showviewer.action.ShowActionConstant;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.event.MenuListener;

public class ViewMenu extends TFMenuBar implements ShowActionConstant {
	public static final int NONE = 0;
	
	protected IShowApplication application;

	protected ButtonGroup buttonGroup;

	/**
	 * These flags mirror the selection for IDs 46 and 33. queryItemSelected reads the flags rather
	 * than a menu item, so the state survives even when rulerItem is null, and ID 33 has no item
	 * at all.
	 */
	protected boolean item46Selected = false;
	protected boolean item33Selected = false;
	
	/**
	 * Both flags start true, and their conjunction decides whether the normal view item shows the
	 * plain label or the label with the restore suffix.
	 */
	protected boolean viewEnabled = true;
	protected boolean slideEnabled = true;
	
	protected TFMenu extraMenu;
	protected TFMenu recentMenu;
	protected TFMenu windowMenu;

	/**
	 * Each accessor below null-checks these fields. An item that was never created therefore reads
	 * as unselected, and setting its state is silently ignored.
	 */
	protected JCheckBoxMenuItem rulerItem;
	protected JCheckBoxMenuItem guidesItem;
	protected JCheckBoxMenuItem gridItem;
	protected JCheckBoxMenuItem snapItem;
	protected JCheckBoxMenuItem commentsItem;
	
	protected JRadioButtonMenuItem normalViewItem;
	protected JRadioButtonMenuItem browseViewItem;
	protected JRadioButtonMenuItem outlineViewItem;
	protected JRadioButtonMenuItem unusedViewItem;
	protected JRadioButtonMenuItem slideSorterItem;
	protected JRadioButtonMenuItem notesItem;
	protected JRadioButtonMenuItem handoutItem;
	protected JRadioButtonMenuItem masterItem;
	protected JRadioButtonMenuItem fullScreenItem;

	protected JCheckBoxMenuItem presenterItem;

	/**
	 * The recent and window menus are created here, before buildMenus, because buildMenus and
	 * addPanelMenuItems insert them only when they are non-null.
	 */
	public ViewMenu(IShowApplication app) {
		this.application = app;
		viewEnabled = true;
		initRecentMenu();
		initWindowMenu();
	}

	/**
	 * Returns null when the application has no input map manager or no action is bound to the ID.
	 * isActionAllowed turns that null into a denial, so the matching menu is simply skipped.
	 */
	protected Action lookupAction(int actionID) {
		ShowActionBindings manager = application.getInputMapManager();
		return manager == null ? null : manager.getAction(actionID);
	}
	
	/**
	 * The order of the add calls sets the left-to-right order on the bar: panel, slide, notes,
	 * window, then debug when ShowConfig.DEBUG is set, then help. Help is added unconditionally.
	 */
	public void buildMenus() {
		if (isActionAllowed(161)) {
			TFMenu panelMenu = createMenu(lookupAction(161));
			this.add(panelMenu);
			addPanelMenuItems(panelMenu);
		}
		
		if (isActionAllowed(164)) {
			TFMenu slideMenu = createMenu(lookupAction(164));
			this.add(slideMenu);
			addSlideMenuItems(slideMenu);
		}

		if (isActionAllowed(173)) {
			TFMenu notesMenu = createMenu(lookupAction(173));
			this.add(notesMenu);
			addNotesMenuItem(notesMenu);
		}

		if (windowMenu != null) {
			this.add(windowMenu);
		}

		if (ShowConfig.DEBUG) {
			TFMenu debugMenu = new TFMenu("Debug");
			debugMenu.addSeparator();
			PaneRefreshAction viewTree = new PaneRefreshAction(this, "View Tree Menu");
			debugMenu.add(new TFMenuItem(viewTree));
			this.add(debugMenu);
		}
		
		com.tf.common.help.HelpMenuBuilder helpMenu = new com.tf.common.help.HelpMenuBuilder(3, application.getUIContainerManager());
		this.add(helpMenu.getMenu());
	}
	
	/**
	 * Prints each JComponent descendant with a prefix of level+1 dots, one more per depth. For
	 * example, calling with level 0 prefixes direct children with "." and grandchildren with "..".
	 * Children that are not JComponents are neither logged nor descended into.
	 */
	private void logComponentTree(JComponent comp, int level) {
		char[] sep = new char[level+1];
		for (int i=0; i<=level; i++) {
			sep[i] = '.';
		}
		
		for (int i=0; i<comp.getComponentCount(); i++) {
			Component child = comp.getComponent(i);
			if (child instanceof JComponent) {
				DebugLog.trace(DebugCategory.SHOW, String.valueOf(sep) + "isOpaque? " + child.isOpaque() + " :: " + child.getClass());
				logComponentTree((JComponent)child, level+1);
			}
		}
	}
	
	protected void addNotesMenuItem(TFMenu menu) {
		if (isActionAllowed(111)) {
			TFMenuItem item = createMenuItem(lookupAction(111), 111);
			menu.add(item);
		}
	}

	/**
	 * A fresh ButtonGroup makes the radio items for IDs 41 and 42 mutually exclusive, with 41
	 * selected at the start. A denied radio item has its field set to null so that queries return
	 * false. The separator appears only if at least one of 41, 42 or 43 was added.
	 */
	protected void addSlideMenuItems(TFMenu menu) {
		boolean needdot = false;
		buttonGroup = new ButtonGroup();

		// Normal View, Browser View 
		if (isActionAllowed(41)) {
			normalViewItem = createRadioItem(lookupAction(41), true, 41);
			menu.add(normalViewItem);
			buttonGroup.add(normalViewItem);
			needdot = true;
		} else {
			normalViewItem = null;
		}
		
		if (isActionAllowed(42)) {
			browseViewItem = createRadioItem(lookupAction(42), false, 42);
			menu.add(browseViewItem);
			buttonGroup.add(browseViewItem);
			needdot = true;
		} else {
			browseViewItem = null;
		}

		if (isActionAllowed(43)) {
			TFMenuItem item = createMenuItem(lookupAction(43), 43);
			menu.add(item);
			needdot = true;
		}

		if (needdot) {
			menu.addSeparator();
		}
		
		if (isActionAllowed(56)) {
			TFMenuItem item = createMenuItem(lookupAction(56), 56);
			menu.add(item);
		}
	}

	/**
	 * needdot1 and needdot2 place separators only after groups that actually received an item.
	 * This avoids a separator in first place or two separators in a row when actions are denied.
	 */
	protected void addPanelMenuItems(TFMenu menu) {
		boolean needdot1 = false, needdot2;

		if (isActionAllowed(OPEN)) {
			TFMenuItem openItem = createMenuItem(lookupAction(OPEN), OPEN);
			needdot1 = true;
			menu.add(openItem);
		}
		if (isActionAllowed(2)) {
			TFMenuItem saveAsImageItem = createMenuItem(lookupAction(2), 2);
			needdot1 = true;
			menu.add(saveAsImageItem);
		}

		if (needdot1) {
			menu.addSeparator();
		}
		needdot2 = false;
		if (isActionAllowed(PRINT_DIALOG)) {
			TFMenuItem item = createMenuItem(lookupAction(PRINT_DIALOG), PRINT_DIALOG);
			menu.add(item);
			needdot2 = true;
		}
		if (needdot2) {
			menu.addSeparator();
		}
		if (recentMenu != null) {
			menu.add(recentMenu);
			menu.addSeparator();
		}
		
		if (isActionAllowed(EXIT)) {
			TFMenuItem item = createMenuItem(lookupAction(EXIT), EXIT);
			menu.add(item);
		}
	}
	
	/**
	 * A missing action or an ACL access level of 2 for the action's ActionCommandKey both mean the
	 * item is left out; any other level allows it.
	 */
	protected boolean isActionAllowed(int actionId) {
		boolean isAllowed = true;
		
		if (lookupAction(actionId) == null || TFAclManager.getInstance(3)
				.getAccessLevel(lookupAction(actionId).getValue("ActionCommandKey").toString()) == 2) {
			isAllowed = false;
		}
		return isAllowed;
	}
	
	private void initRecentMenu() {
		if (isActionAllowed(162)) {
			recentMenu = createMenu(lookupAction(162));
			recentMenu.addMenuListener(new RecentMenuListener(this));
		}
	}
	
	private void initWindowMenu() {
		if (isActionAllowed(174)) {
			windowMenu = createMenu(lookupAction(174));
			windowMenu.addMenuListener(new RecentMenuListener(this));
		}
	}

	/**
	 * Creates menu with the given settings and listen by UIContainerManager.
	 */
	protected TFMenu createMenu(Action action) {
		// Every menu gets the UI container manager as its mouse listener, and releaseSubMenu
		// removes that same listener later.
		TFMenu menu = new PopupMenuButton(this, action);
		menu.addMouseListener(application.getUIContainerManager());
		menu.enableInputMethods(false);
		return menu;
	}

	/**
	 * Creates menu item with the given settings and listen by
	 * UIContainerManager.
	 */
	protected TFMenuItem createMenuItem(Action action, int id) {
		if (action == null) {
			DebugLog.warn(DebugCategory.SHOW, id + " doesn't have Action");
		}
		TFMenuItem item = new TFMenuItem(action);
		item.enableInputMethods(false);
		item.setToolTipText(null);
		item.setDisabledIcon((Icon) action.getValue("DisabledIcon"));

		// The factory's first key stroke only decides whether an accelerator exists. The
		// accelerator actually installed is the action's own ACCELERATOR_KEY value. When
		// accelerators are limited, IDs 21, 32, 30 and 22 never get one.
		KeyStroke[] accelm = ShowAcceleratorKeyFactory.getKeyStrokes(id);
		if(ClipboardUtil.hasLimitedAccelerators()) {
			if (accelm[0].getKeyCode() != KeyEvent.VK_UNDEFINED && id != 21 &&
					id != 32 && id != 30 && id != 22) {
				KeyStroke accel = (KeyStroke) lookupAction(id).getValue(Action.ACCELERATOR_KEY);
				item.setAccelerator(accel);
			}
		} else {
			if (accelm[0].getKeyCode() != KeyEvent.VK_UNDEFINED) {
				KeyStroke accel = (KeyStroke) lookupAction(id).getValue(Action.ACCELERATOR_KEY);
				item.setAccelerator(accel);
			}
		}
		
		item.addMouseListener(application.getUIContainerManager());

		return item;
	}

	/**
	 * Unlike the plain and radio items, check box items never receive an accelerator.
	 */
	protected JCheckBoxMenuItem createCheckBoxItem(Action action, boolean isSelect) {
		TFCheckBoxMenuItem item = new TFCheckBoxMenuItem(action);
		item.enableInputMethods(false);
		item.setToolTipText(null);
		item.setDisabledIcon((Icon) action.getValue("DisabledIcon"));
		item.setSelected(isSelect);
		item.addMouseListener(application.getUIContainerManager());

		return item;
	}

	protected JRadioButtonMenuItem createRadioItem(Action action, boolean isSelect, int id) {
		TFRadioButtonMenuItem item = new TFRadioButtonMenuItem(action);
		item.enableInputMethods(false);
		item.setToolTipText(null);
		item.setDisabledIcon((Icon) action.getValue("DisabledIcon"));

		KeyStroke[] accelm = ShowAcceleratorKeyFactory.getKeyStrokes(id);
		if (accelm[0].getKeyCode() != KeyEvent.VK_UNDEFINED) {
			KeyStroke accel = (KeyStroke) lookupAction(id).getValue(Action.ACCELERATOR_KEY);
			item.setAccelerator(accel);
		}
		item.setSelected(isSelect);
		item.addMouseListener(application.getUIContainerManager());

		return item;
	}

	/**
	 * An ID of -1 means no item. Both setters are called because the check IDs (33, 46, 47, 48,
	 * 50, 53, 115) and the radio IDs (41, 42, 45, 83 to 87) do not overlap, so at most one switch
	 * acts, and an unknown ID changes nothing.
	 */
	public void setItemState(int id, boolean isSelected) {
		if (id != -1) {
			setCheckItemSelected(id, isSelected);
			setRadioItemSelected(id, isSelected);
		}
	}

	public boolean isItemSelected(int id) {
		return (id != -1) ? queryItemSelected(id) : false;
	}

	/**
	 * Any ID not listed, including 43 and 56, returns false.
	 */
	protected boolean queryItemSelected(int id) {
		switch (id) {
		case 41:
			return normalViewItem == null ? false : normalViewItem.isSelected();
		case 42:
			return browseViewItem == null ? false : browseViewItem.isSelected();
		case 45:
			return outlineViewItem == null ? false : outlineViewItem.isSelected();
		case 83:
			return slideSorterItem == null ? false : slideSorterItem.isSelected();
		case 84:
			return notesItem == null ? false : notesItem.isSelected();
		case 85:
			return handoutItem == null ? false : handoutItem.isSelected();
		case 86:
			return masterItem == null ? false : masterItem.isSelected();

		case 46:
			return this.item46Selected;

		case 47:
			return guidesItem == null ? false : guidesItem.isSelected();
		case 48:
			return gridItem == null ? false : gridItem.isSelected();
		case 50:
			return snapItem == null ? false : snapItem.isSelected();
		case 53:
			return commentsItem == null ? false : commentsItem.isSelected();
		case 33:
			return this.item33Selected;
		case 115:
			return presenterItem == null ? false : presenterItem.isSelected();
		case 87:
			return fullScreenItem == null ? false : fullScreenItem.isSelected();
		}
		return false;
	}

	protected void setRadioItemSelected(int id, boolean isSelected) {
		switch (id) {
		case 41:
			if (normalViewItem != null) {
				normalViewItem.setSelected(isSelected);
			}
			break;
		case 42:
			if (browseViewItem != null) {
				browseViewItem.setSelected(isSelected);
			}
			break;
		case 45:
			if (outlineViewItem != null) {
				outlineViewItem.setSelected(isSelected);
			}
			break;
		case 83:
			if (slideSorterItem != null) {
				slideSorterItem.setSelected(isSelected);
			}
			break;
		case 84:
			if (notesItem != null) {
				notesItem.setSelected(isSelected);
			}
			break;
		case 85:
			if (handoutItem != null) {
				handoutItem.setSelected(isSelected);
			}
			break;
		case 86:
			if (masterItem != null) {
				masterItem.setSelected(isSelected);
			}
			break;
		case 87:
			if (fullScreenItem != null) {
				fullScreenItem.setSelected(isSelected);
			}
			break;
		}
	}

	/**
	 * ID 46 updates both rulerItem and item46Selected, so the flag stays correct even when
	 * rulerItem is null.
	 */
	protected void setCheckItemSelected(int id, boolean isSelected) {
		switch (id) {
		case 46:
			if (rulerItem != null) {
				rulerItem.setSelected(isSelected);
			}
			this.item46Selected = isSelected;
			break;
		case 33:
			this.item33Selected = isSelected;
			break;
		case 47:
			if (guidesItem != null) {
				guidesItem.setSelected(isSelected);
			}
			break;
		case 48:
			if (gridItem != null) {
				gridItem.setSelected(isSelected);
			}
			break;
		case 50:
			if (snapItem != null) {
				snapItem.setSelected(isSelected);
			}
			break;
		case 53:
			if (commentsItem != null) {
				commentsItem.setSelected(isSelected);
			}
			break;
		case 115:
			if (presenterItem != null) {
				presenterItem.setSelected(isSelected);
			}
			break;
		}
	}

	/**
	 * Only direct items of each top-level menu are checked; nested submenus are not searched. The
	 * break leaves only the inner loop, so a matching item in a later menu overwrites an earlier
	 * result. If nothing matches, the result is false.
	 */
	public boolean isAcceleratorEnabled(KeyEvent e) {
		KeyStroke selectedAccelerator = KeyStroke.getKeyStrokeForEvent(e);
		boolean isAcceleratorEnabled = false;

		for (int i = 0; i < this.getComponentCount(); i++) {
			TFMenu menu = (TFMenu)this.getComponent(i);

			for (int j = 0; j < menu.getMenuComponentCount(); j++) {
				Component c = menu.getMenuComponent(j);

				if (c instanceof TFMenuItem) {
					TFMenuItem item = (TFMenuItem)c;

					if (item.getAccelerator() != null) {
						KeyStroke accelerator = (KeyStroke)item.getAction().getValue(Action.ACCELERATOR_KEY);

						if (accelerator.equals(selectedAccelerator)) {
							isAcceleratorEnabled = item.isEnabled();
							break;
						}
					}
				}
			}
		}

		return isAcceleratorEnabled;
	}

	/**
	 * Returns early when nothing changes. Otherwise the label reflects viewEnabled and
	 * slideEnabled together; for example, disabling either one adds the restore suffix.
	 */
	public void setViewEnabled(boolean enabled) {
		if (viewEnabled == enabled) {
			return;
		}
		viewEnabled = enabled;
		updateSlideText(viewEnabled && slideEnabled);
	}
	
	public boolean isViewEnabled() {
		return viewEnabled;
	}
	
	public void setSlideEnabled(boolean enabled) {
		if (slideEnabled == enabled) {
			return;
		}
		slideEnabled = enabled;
		updateSlideText(viewEnabled && slideEnabled);
	}
	
	public boolean isSlideEnabled() {
		return slideEnabled;
	}
	
	/**
	 * In a mode other than the normal view (nonEdit true), the normal view item shows its plain
	 * label, since choosing it only switches back; in the normal view it offers to restore hidden
	 * panes.
	 */
	public void setNonEditMode(boolean nonEdit) {
		// When nonEdit is true the plain label is shown whatever the flags hold. With nonEdit
		// false and viewEnabled false, the label gets the restore suffix.
		updateSlideText(nonEdit || (viewEnabled && slideEnabled));
	}

	/**
	 * Changes menu item text 
	 */
	public void updateSlideText(boolean slideEnabled) {
		// The parameter shadows the slideEnabled field. It is the already-combined label decision,
		// not the field's value.
		if (normalViewItem == null) {
			return;
		}
		// Changes menu text 
		if (slideEnabled) {
			normalViewItem.setText(ShowResourceManager.getString("IDS_MENU_VIEW_SLIDE"));
		} else {
			normalViewItem.setText(ShowResourceManager.getString("IDS_MENU_VIEW_SLIDE") +
					ShowResourceManager.getString("IDS_MENU_VIEW_SLIDE_RESTORE"));
		}
	}
	
	public JMenu getRecentMenu() {
		return recentMenu;
	}

	public JMenu getWindowMenu() {
		return windowMenu;
	}

	/**
	 * Actions and listeners are detached before removeAll, because afterwards getSubElements no
	 * longer returns the menus. application is cleared last because releaseSubMenu still calls
	 * application.getUIContainerManager. After this, lookupAction, createMenu and the other
	 * creators can no longer be used.
	 */
	public void releaseMenus() {
		MenuElement[] element = this.getSubElements();
		for (int i = 0; i < element.length; i++) {
			MenuElement menuElement = element[i];
			if (menuElement instanceof JMenu) {
				releaseSubMenu((JMenu) menuElement);
			} else if (menuElement instanceof JMenuItem) {
				((JMenuItem) menuElement).setAction(null);
				((JMenuItem) menuElement).removeMouseListener(application.getUIContainerManager());
			}
		}
		removeAll();

		if (extraMenu != null) {
			MenuListener[] listeners = extraMenu.getMenuListeners();
			for (MenuListener listener : listeners) {
				if (listener instanceof RecentMenuListener) {
					extraMenu.removeMenuListener(listener);
					listener = null;
				}
			}
			extraMenu = null;
		}

		// Only RecentMenuListener instances are detached. The same listener type was attached to
		// both the recent and the window menu.
		if (recentMenu != null) {
			MenuListener[] listeners = recentMenu.getMenuListeners();
			for (MenuListener listener : listeners) {
				if (listener instanceof RecentMenuListener) {
					recentMenu.removeMenuListener(listener);
					listener = null;
				}
			}
			recentMenu = null;
		}

		if (windowMenu != null) {
			MenuListener[] listeners = windowMenu.getMenuListeners();
			for (MenuListener listener : listeners) {
				if (listener instanceof RecentMenuListener) {
					windowMenu.removeMenuListener(listener);
					listener = null;
				}
			}
			windowMenu = null;
		}

		// Buttons are removed one by one before the group is dropped, so no item keeps membership
		// in it.
		if (buttonGroup != null) {
			Enumeration<AbstractButton> en = buttonGroup.getElements();
			while (en.hasMoreElements()) {
				AbstractButton button = en.nextElement();
				buttonGroup.remove(button);
				button = null;
				// Restart the enumeration, since removing shifts the remaining buttons.
				en = buttonGroup.getElements();
			}
			buttonGroup = null;
		}

		rulerItem = null;
		guidesItem = null;
		gridItem = null;
		snapItem = null;
		commentsItem = null;

		normalViewItem = null;
		browseViewItem = null;
		outlineViewItem = null;
		unusedViewItem = null;
		slideSorterItem = null;
		notesItem = null;
		handoutItem = null;
		masterItem = null;
		fullScreenItem = null;

		presenterItem = null;

		application = null;
	}

	/**
	 * Recurses into nested menus so that every item at any depth loses its action and mouse
	 * listener before the menu is emptied.
	 */
	private void releaseSubMenu(JMenu menu) {
		menu.setAction(null);
		menu.removeMouseListener(application.getUIContainerManager());

		for (int i = 0; i < menu.getItemCount(); i++) {
			JMenuItem item = menu.getItem(i);

			if (item instanceof JMenu) {
				releaseSubMenu((JMenu) item);
			} else if (item instanceof JMenuItem) {
				((JMenuItem) item).setAction(null);
				((JMenuItem) item).removeMouseListener(application.getUIContainerManager());
			}
		}

		menu.removeAll();
		menu = null;
	}
	
//this method is used to help debug 
	static void dumpComponentTree(ViewMenu vm, JComponent comp, int level) {
		vm.logComponentTree(comp, level);
	}
}
