/*
 * Builds the left side pane: a ViewSwitchToolbar on top and a card layout below that shows either
 * the outline panel or the slides panel. mode records which card is shown. setMode switches the
 * card, button selection, tab stacking, the context's current view and the horizontal divider,
 * while showSlides and applyPanelState are narrower variants for forcing slides. Components are
 * created in buildLayout and createViews and are reached afterwards only through the
 * ComponentRegistry. The toolbar computes button sizes into this panel's fields and statics.
 */
package com.tf.showviewer.ui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.documentview.outline.OutlinePanel;
import com.tf.showviewer.documentview.outline.OutlineView;
import com.tf.showviewer.documentview.slides.SlideDocumentView;
import com.tf.showviewer.documentview.slides.SlidePanel;
import com.tf.showviewer.util.ShowCursors;

public class ViewSwitchPanel extends JPanel implements ComponentListener
{
	protected ShowViewContext context;
	private static final long serialVersionUID = 1L;

	public static final int TOOLBAR_HEIGHT = 50;

	/**
	 * setMode accepts only these two values, though applyPanelState reacts to 0 and 4.
	 */
	public static int OUTLINE_MODE = 0;
	public static int SLIDES_MODE = 1;
	/**
	 * Starts in slides mode, which buildLayout and the toolbar use to pick the initial selection
	 * and tab stacking.
	 */
	protected int mode = SLIDES_MODE;
	protected CardLayout cardLayout;

	/**
	 * Current tab width, written by the toolbar; it equals buttonSize.width unless the toolbar is
	 * too narrow, in which case it is half the usable width.
	 */
	protected int width;
	protected Dimension buttonSize;
	protected Dimension iconSize = new Dimension(13, 12);

	/**
	 * Static, so the last font stored by any toolbar is shared by all instances.
	 */
	private static Font sharedFont;
	private static int horizontalPadding = 10;
	private static int spacing = 3;

	/**
	 * Field initializers run before the constructor body, so these labels exist when buildLayout
	 * creates the toolbar that measures them.
	 */
	private String restoreOutlineText = ShowResourceManager.getString("IDS_ETC_RESTORE_OUTLINE");
	private String restoreSlidesText = ShowResourceManager.getString("IDS_ETC_RESTORE_SLIDES");

	public ViewSwitchPanel(ShowViewContext context)
	{
		this.context = context;
		buildLayout();
		revalidate();
		addComponentListener(this);
	}

	/**
	 * Runs from the JPanel constructor before context is set and again on look-and-feel changes,
	 * so it relies only on static ShowCursors lookups.
	 */
	@Override
	public void updateUI()
	{
		super.updateUI();
		setOpaque(true);
		setBackground(ShowCursors.getPanelBackground());
	}

	protected void buildLayout()
	{
		setLayout(new BorderLayout());

		setBorder(BorderFactory.createEmptyBorder());

		// The toolbar registers its buttons while it is constructed, and they are read back below,
		// so it must be created before those lookups.
		ViewSwitchToolbar toolbar = new ViewSwitchToolbar(this);
		add(toolbar, BorderLayout.NORTH);
		context.getViewState().register(ComponentRegistry.RESTORE_PANE_NORTH_PANEL, toolbar);

		cardLayout = new CardLayout();
		JPanel centerPanel = new JPanel();
		add(centerPanel, BorderLayout.CENTER);
		centerPanel.setLayout(cardLayout);
		centerPanel.setOpaque(false);

		// Registers OUTLINE_PANE and SLIDES_PANE, which the lookups right after depend on.
		createViews();

		ComponentRegistry viewState = context.getViewState();
		OutlinePanel outline = (OutlinePanel) viewState.get(ComponentRegistry.OUTLINE_PANE);
		SlidePanel slides = (SlidePanel) viewState.get(ComponentRegistry.SLIDES_PANE);
		TabToggleButton outlineBtn = (TabToggleButton) viewState.get(ComponentRegistry.RESTORE_PANE_OUTLINE_BUTTON);
		TabToggleButton slidesBtn = (TabToggleButton) viewState.get(ComponentRegistry.RESTORE_PANE_SLIDES_BUTTON);

		// These card names must match the names passed to cardLayout.show in setMode and
		// showSlides.
		centerPanel.add("OUTLINE", outline);
		centerPanel.add("SLIDES", slides);
		context.getViewState().register(ComponentRegistry.RESTORE_PANE_CENTER_PANEL, centerPanel);

		if (mode == OUTLINE_MODE) {
			outlineBtn.setSelected(true);
			cardLayout.show(centerPanel, "OUTLINE");
		} else if (mode == SLIDES_MODE) {
			slidesBtn.setSelected(true);
			cardLayout.show(centerPanel, "SLIDES");
		}
	}

	protected void createViews()
	{
		OutlinePanel outlinePanel = new OutlinePanel(context);
		SlidePanel slidePanel = new SlidePanel(context);

		context.getViewState().register(ComponentRegistry.OUTLINE_PANE, outlinePanel);
		context.getViewState().register(ComponentRegistry.SLIDES_PANE, slidePanel);
	}

	/**
	 * Applys proper layout to the previously selected(current) panel.
	 * 
	 * @param mode
	 *            the mode constant
	 */
	public void applyPanelState(int mode)
	{
		ComponentRegistry viewState = context.getViewState();
		JPanel northPanel = (JPanel) viewState.get(ComponentRegistry.RESTORE_PANE_NORTH_PANEL);

		// Mode 0 only shows the toolbar again. Mode 4 hides it, forces slides and sizes the
		// horizontal divider to one slide at user zoom plus margin, for example 180 + 20 = 200.
		// Other values change nothing.
		if (mode == 0) {
			// Show the mode toolbar
			northPanel.setVisible(true);
		} else if (mode == 4) {
			// Hide Outline and show Slides
			northPanel.setVisible(false);
			TabToggleButton outlineBtn = (TabToggleButton) viewState.get(ComponentRegistry.RESTORE_PANE_OUTLINE_BUTTON);
			TabToggleButton slidesBtn = (TabToggleButton) viewState.get(ComponentRegistry.RESTORE_PANE_SLIDES_BUTTON);
			// reorder button's place 
			northPanel.setComponentZOrder(slidesBtn, 0);
			northPanel.setComponentZOrder(outlineBtn, 1);

			// show Slides forcefully
			showSlides();

			SlideDocumentView slideView = (SlideDocumentView) viewState.get(ComponentRegistry.SLIDES);
			int outlinePanelWidth = slideView.getSlideWidth(slideView.getUserZoomFactor()) + ShowCursors.getSlidesMargin();
			CustomSplitPane hSplitPane = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_H_SPLIT_PANE);
			hSplitPane.setDividerLocation(outlinePanelWidth);
		}
	}

	public void setSlideZoom(int percent)
	{
		ComponentRegistry viewState = context.getViewState();
		SlidePanel slidePanel = (SlidePanel) viewState.get(ComponentRegistry.SLIDES_PANE);
		slidePanel.setScrollPosition(percent);
	}

	/**
	 * Sets mode with the arg. It changes currently visible panel between the Outline panel and Slides panel.
	 * 
	 * @param mode
	 *            to be applied.
	 */
	public void setMode(int mode)
	{
		// Requests for the current mode or an unknown value return at once, so repeated calls
		// neither refresh the slides nor move the divider.
		if (this.mode == mode || (mode != OUTLINE_MODE && mode != SLIDES_MODE)) {
			return;
		}

		ComponentRegistry viewState = context.getViewState();
		SlidePanel slidePanel = (SlidePanel) viewState.get(ComponentRegistry.SLIDES_PANE);
		OutlinePanel outlinePanel = (OutlinePanel) viewState.get(ComponentRegistry.OUTLINE_PANE);
		TabToggleButton outlineBtn = (TabToggleButton) viewState.get(ComponentRegistry.RESTORE_PANE_OUTLINE_BUTTON);
		TabToggleButton slidesBtn = (TabToggleButton) viewState.get(ComponentRegistry.RESTORE_PANE_SLIDES_BUTTON);
		JPanel centerPanel = (JPanel) viewState.get(ComponentRegistry.RESTORE_PANE_CENTER_PANEL);
		JPanel northPanel = (JPanel) viewState.get(ComponentRegistry.RESTORE_PANE_NORTH_PANEL);
		CustomSplitPane rootPanel = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_H_SPLIT_PANE);

		this.mode = mode;

		int dividerLocation = 0;
		if (mode == OUTLINE_MODE) {
			outlineBtn.setSelected(true);
			slidesBtn.setSelected(false);
			cardLayout.show(centerPanel, "OUTLINE");

			// reorder button's place 
			northPanel.setComponentZOrder(slidesBtn, 1);
			northPanel.setComponentZOrder(outlineBtn, 0);

			context.setCurrentView(outlinePanel.getOutlineView());

			OutlineView outlineView = (OutlineView) viewState.get(ComponentRegistry.OUTLINE);
			dividerLocation = outlineView.getOutlineWidth();
		} else if (mode == SLIDES_MODE) {
			outlineBtn.setSelected(false);
			slidesBtn.setSelected(true);
			cardLayout.show(centerPanel, "SLIDES");

			// reorder button's place 
			northPanel.setComponentZOrder(slidesBtn, 0);
			northPanel.setComponentZOrder(outlineBtn, 1);

			context.setCurrentView(slidePanel.getSorterView());
			slidePanel.refresh();

			SlideDocumentView slideView = (SlideDocumentView) viewState.get(ComponentRegistry.SLIDES);
			int width1 = ShowCursors.getSlidesMargin();
			int width2 = slideView.getSlideWidth(slideView.getUserZoomFactor());
			dividerLocation = width1 + width2;
		}

		// first locate the divider location and then do repainting.
		if (context.isSidePaneVisible()) {
			rootPanel.setDividerLocation(dividerLocation);
		}

		// The slides mode sets a minimum width on the right side, so that minimum is recomputed
		// after every switch.
		EditorSplitPanel vertSplitPanel = (EditorSplitPanel) viewState.get(ComponentRegistry.NORMAL_PANE);
		vertSplitPanel.updateMinimumSize();

		northPanel.repaint();
	}

	/**
	 * Shows Slides panel in current view. If the current view is already in Slides mode, this method will return immediately.
	 */
	public void showSlides()
	{
		// Unlike setMode, this leaves the context's current view, the tab stacking and the divider
		// alone; applyPanelState does its own reordering and sizing.
		if (mode == SLIDES_MODE)
			return;

		ComponentRegistry viewState = context.getViewState();
		SlidePanel slidePanel = (SlidePanel) viewState.get(ComponentRegistry.SLIDES_PANE);
		TabToggleButton outlineBtn = (TabToggleButton) viewState.get(ComponentRegistry.RESTORE_PANE_OUTLINE_BUTTON);
		TabToggleButton slidesBtn = (TabToggleButton) viewState.get(ComponentRegistry.RESTORE_PANE_SLIDES_BUTTON);
		JPanel centerPanel = (JPanel) viewState.get(ComponentRegistry.RESTORE_PANE_CENTER_PANEL);
		JPanel northPanel = (JPanel) viewState.get(ComponentRegistry.RESTORE_PANE_NORTH_PANEL);

		mode = SLIDES_MODE;

		outlineBtn.setSelected(false);
		slidesBtn.setSelected(true);
		cardLayout.show(centerPanel, "SLIDES");

		slidePanel.refresh();
		northPanel.repaint();
	}

	/**
	 * Returns current mode.
	 * 
	 * @return current mode.
	 */
	public int getMode()
	{
		return mode;
	}

	/**
	 * Returns currently shown outline lane width.
	 * 
	 * @return outline lane width
	 */
	public int getOutlineLevel()
	{
		ComponentRegistry viewState = context.getViewState();
		OutlinePanel outlinePanel = (OutlinePanel) viewState.get(ComponentRegistry.OUTLINE_PANE);
		return outlinePanel.getOutlineWidth();
	}

	/**
	 * Sets outline lane width.
	 * 
	 * @param width
	 *            to be applied on existing outline lane.
	 */
	public void setOutlineLevel(int width)
	{
		ComponentRegistry viewState = context.getViewState();
		OutlinePanel outlinePanel = (OutlinePanel) viewState.get(ComponentRegistry.OUTLINE_PANE);
		// DividerDragListener passes the horizontal divider location here, so the outline width
		// follows the pane.
		outlinePanel.setOutlineWidth(width);
	}

	public void componentResized(ComponentEvent e)
	{
		// Only in slides mode is the sorter laid out again, so the thumbnails follow the new size.
		if (mode == SLIDES_MODE) {
			ComponentRegistry viewState = context.getViewState();
			SlidePanel slidePanel = (SlidePanel) viewState.get(ComponentRegistry.SLIDES_PANE);

			SlideDocumentView sv = (SlideDocumentView) slidePanel.getSorterView();
			sv.updateLayout();
		}
	}

	public void componentMoved(ComponentEvent e)
	{
	}

	public void componentHidden(ComponentEvent e)
	{
	}

	public void componentShown(ComponentEvent e)
	{
	}

	public OutlinePanel getOutlineView()
	{
		ComponentRegistry viewState = context.getViewState();
		return (OutlinePanel) viewState.get(ComponentRegistry.OUTLINE_PANE);
	}

	/**
	 * Static accessors through which ViewSwitchToolbar reaches the labels and the shared layout
	 * values.
	 */
	static String getOutlineText(ViewSwitchPanel viewswitchpanel)
	{
		return viewswitchpanel.restoreOutlineText;
	}

	static String getSlidesText(ViewSwitchPanel viewswitchpanel)
	{
		return viewswitchpanel.restoreSlidesText;
	}

	static Font storeFont(Font font)
	{
		sharedFont = font;
		return font;
	}

	static Font getSharedFont()
	{
		return sharedFont;
	}

	static int getHorizontalPadding()
	{
		return horizontalPadding;
	}

	static int getSpacing()
	{
		return spacing;
	}
}
