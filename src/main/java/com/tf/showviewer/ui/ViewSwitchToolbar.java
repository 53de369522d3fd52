/*
 * Draws the tab strip above the outline/slides cards and lays it out itself, serving as its own
 * LayoutManager and ComponentListener. The constructor creates the outline and slides toggle
 * buttons in one ButtonGroup plus a close button, binds them to actions and registers them.
 * updateUI measures the tab font to set the owner's buttonSize. updateButtonBounds, run from
 * updateUI and on resize, narrows the tabs and shows arrows when space runs short. layoutContainer
 * then places the overlapping tabs on the bottom edge and the close button on the right.
 */
package com.tf.showviewer.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.Point2D;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JPanel;

import com.tf.drawing.ui.background.ColorGradientPaint;
import com.tf.showviewer.action.ShowActionConstant;
import com.tf.showviewer.util.ClipboardUtil;
import com.tf.showviewer.util.ShowCursors;

public class ViewSwitchToolbar extends JPanel implements LayoutManager,
        ComponentListener
{
	private static final long serialVersionUID = 1L;

	final ViewSwitchPanel owner;

	public ViewSwitchToolbar(ViewSwitchPanel switchpanel)
	{
		super();
		owner = switchpanel;
		// the JPanel constructor ran updateUI before the owner was set
		updateUI();
		setLayout(this);
		setBorder(BorderFactory.createEmptyBorder());
		setOpaque(false);

		TabToggleButton outlineButton = new TabToggleButton(switchpanel,
		        ViewSwitchPanel.getOutlineText(switchpanel), ClipboardUtil
		                .getImagePath(true)
		                + "restore_Outline_17.png");
		ShowActionBindings actionBindings = switchpanel.context
		        .getShowApplication().getInputMapManager();
		outlineButton.setAction(actionBindings.getAction(ShowActionConstant.RESTORE_OUTLINE));
		// setAction copies the action's description into the tooltip, so clearing it has to come
		// afterwards.
		outlineButton.setToolTipText(null);
		outlineButton.setFocusable(false);
		add(outlineButton);

		TabToggleButton slidesButton = new TabToggleButton(switchpanel,
		        ViewSwitchPanel.getSlidesText(switchpanel), ClipboardUtil
		                .getImagePath(true)
		                + "restore_Slides_17.png");
		slidesButton.setAction(actionBindings.getAction(ShowActionConstant.RESTORE_SLIDES));
		slidesButton.setToolTipText(null);
		slidesButton.setFocusable(false);
		add(slidesButton);

		ButtonGroup buttongroup = new ButtonGroup();
		buttongroup.add(outlineButton);
		buttongroup.add(slidesButton);

		CloseButton closebutton = new CloseButton(switchpanel);

		Action action = switchpanel.context.getShowApplication()
		        .getInputMapManager().getAction(ShowActionConstant.SHOW_OUTLINE_PANE);
		closebutton.setAction(action);
		closebutton.setDisabledIcon((Icon) action
		        .getValue("DisabledIcon"));
		closebutton.setRequestFocusEnabled(false);
		add(closebutton);

		ComponentRegistry viewState = owner.context.getViewState();
		viewState.register(ComponentRegistry.RESTORE_PANE_OUTLINE_BUTTON,
		        outlineButton);
		viewState.register(ComponentRegistry.RESTORE_PANE_SLIDES_BUTTON,
		        slidesButton);
		viewState.register(ComponentRegistry.RESTORE_PANE_CLOSE_BUTTON,
		        closebutton);

		addComponentListener(this);

		// Matches the owner's starting mode so the selected tab is drawn over the one it overlaps.
		if (switchpanel.mode == ViewSwitchPanel.OUTLINE_MODE) {
			setComponentZOrder(outlineButton, 0);
			setComponentZOrder(slidesButton, 1);
		} else {
			setComponentZOrder(slidesButton, 0);
			setComponentZOrder(outlineButton, 1);
		}
	}

	@Override
	public void updateUI()
	{
		super.updateUI();
		if (owner == null) {
			return;
		}

		// cache the font for later use.
		Font font = ShowCursors.getTabFont();
		ViewSwitchPanel.storeFont(font);
		FontMetrics fontmetrics = getFontMetrics(ViewSwitchPanel.getSharedFont());

		int maxTextWidth = Math.max(fontmetrics
		        .stringWidth(ViewSwitchPanel.getOutlineText(owner)), fontmetrics
		        .stringWidth(ViewSwitchPanel.getSlidesText(owner)));

		// calculates button's width. 3 is horizontal gap.
		int buttonWidth = (maxTextWidth + ViewSwitchPanel
		        .getHorizontalPadding() * 3) + 3;

		// calculates button's height.
		int buttonHeight = (int) (1.25f * fontmetrics.getHeight());
		// Any height under 20 becomes 19: a font height of 15 gives 18 and then 19, while 16 gives
		// 20, which is kept.
		if (buttonHeight < 20)
			buttonHeight = 19;

		owner.buttonSize = new Dimension(buttonWidth, buttonHeight);
		owner.width = owner.buttonSize.width;

		// During construction the toolbar still has zero width, so this returns early; the resize
		// listener repeats it once the toolbar is sized.
		updateButtonBounds();
	}

	@Override
	protected void paintComponent(Graphics grphcs)
	{
		super.paintComponent(grphcs);

		Graphics2D g2d = (Graphics2D) grphcs;

		Point2D.Float startPos = new Point2D.Float(0, 0);
		Point2D.Float endPos = new Point2D.Float(0, getHeight());

		float[] fractions = new float[] { 0.25f };
		Color[] colors = new Color[] { ShowCursors.getToolbarGradientStart(),
		        ShowCursors.getToolbarGradientEnd() };

		ColorGradientPaint paint = new ColorGradientPaint(startPos, endPos,
		        fractions, colors);

		g2d.setPaint(paint);
		g2d.fillRect(0, 0, getWidth(), getHeight());

		Color oldColor = grphcs.getColor();
		grphcs.setColor(ShowCursors.getToolbarLineColor().darker());
		grphcs.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
		grphcs.setColor(oldColor);
	}

	private void updateButtonBounds()
	{
		ComponentRegistry viewState = owner.context.getViewState();
		ViewSwitchToolbar toolbar = (ViewSwitchToolbar) viewState
		        .get(ComponentRegistry.RESTORE_PANE_NORTH_PANEL);
		if (toolbar == null) {
			return;
		}
		if (toolbar.getWidth() == 0) {
			return;
		}

		TabToggleButton outlineBtn = (TabToggleButton) viewState
		        .get(ComponentRegistry.RESTORE_PANE_OUTLINE_BUTTON);
		TabToggleButton slidesBtn = (TabToggleButton) viewState
		        .get(ComponentRegistry.RESTORE_PANE_SLIDES_BUTTON);
		CloseButton closeBtn = (CloseButton) viewState
		        .get(ComponentRegistry.RESTORE_PANE_CLOSE_BUTTON);
		int toolbarWidth = toolbar.getWidth() - closeBtn.getWidth();

		// The space left of the close button; below 100 the close button is hidden and a fixed 85
		// is used instead.
		if (toolbarWidth < 100) {
			toolbarWidth = 85;
			closeBtn.setVisible(false);
		} else {
			closeBtn.setVisible(true);
		}

		boolean arrowIsShown = outlineBtn.getArrowShown();
		boolean mustArrowBeShown = false;

		// The width two tabs need side by side, for example 2 × 93 − 20 = 166. A 150-wide toolbar
		// with a 19-wide close button leaves 131, so arrows appear and each tab gets 65.
		int sumOfButtons = (owner.buttonSize.width * 2)
		        - (ViewSwitchPanel.getHorizontalPadding() * 2);

		if (sumOfButtons >= toolbarWidth) {
			mustArrowBeShown = true;
			owner.width = toolbarWidth / 2;
		} else {
			owner.width = owner.buttonSize.width;
		}

		outlineBtn.setArrowShown(mustArrowBeShown);
		slidesBtn.setArrowShown(mustArrowBeShown);
		// Revalidates only when the arrow state flips, not on every resize.
		if (arrowIsShown != mustArrowBeShown)
			revalidate();
	}

	public void addLayoutComponent(String s, Component component)
	{
	}

	/**
	 * Lays out the two toggle buttons and the close button.
	 */
	public void layoutContainer(Container container)
	{
		Dimension containerDim = container.getSize();
		if (containerDim.width == 0) {
			// Do nothing, since this is toolbar's initial state.
			return;
		}

		ComponentRegistry viewState = owner.context.getViewState();
		TabToggleButton outlineBtn = (TabToggleButton) viewState
		        .get(ComponentRegistry.RESTORE_PANE_OUTLINE_BUTTON);
		TabToggleButton slidesBtn = (TabToggleButton) viewState
		        .get(ComponentRegistry.RESTORE_PANE_SLIDES_BUTTON);
		final CloseButton closeBtn = (CloseButton) viewState
		        .get(ComponentRegistry.RESTORE_PANE_CLOSE_BUTTON);

		final int baseY = containerDim.height - owner.buttonSize.height;

		outlineBtn.setBounds(2, baseY, owner.width, owner.buttonSize.height);
		// The slides tab starts padding + 3 pixels before the outline tab ends. With 93-wide tabs
		// at x 2 and 80, they overlap by 15 pixels.
		slidesBtn
		        .setBounds(
		                (owner.width - ViewSwitchPanel.getHorizontalPadding()) - 3,
		                baseY, owner.width, owner.buttonSize.height);

		int tmp = owner.buttonSize.height;
		// A square as tall as a tab, 2 pixels in from the right edge, at half the space above the
		// tabs.
		closeBtn.setBounds(containerDim.width - tmp - 2, baseY / 2, tmp, tmp);
	}

	public Dimension minimumLayoutSize(Container container)
	{
		return new Dimension();
	}

	/**
	 * Preferred size is the container's width and the button height plus spacing.
	 */
	public Dimension preferredLayoutSize(Container container)
	{
		final Dimension dim = container.getSize();

		// Keeps the current width and adds the spacing of 3 to the tab height, for example 19 + 3
		// = 22.
		return new Dimension(dim.width, owner.buttonSize.height
		        + ViewSwitchPanel.getSpacing());
	}

	public void removeLayoutComponent(Component component)
	{
	}

	public void componentHidden(ComponentEvent componentevent)
	{
	}

	public void componentMoved(ComponentEvent componentevent)
	{
	}

	/**
	 * Resizing recomputes tab widths, arrows and close-button visibility.
	 */
	public void componentResized(ComponentEvent componentevent)
	{
		updateButtonBounds();
	}

	public void componentShown(ComponentEvent componentevent)
	{
	}
}
