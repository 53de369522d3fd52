/*
 * Builds the normal editing view as nested split panes: a horizontal split with the
 * ViewSwitchPanel on the left and, on the right, a vertical split with the editor above the note
 * input. Every part is registered in the view-state ComponentRegistry, and each method looks it up
 * there instead of keeping fields. Two layout values are kept: dividerRatio for the vertical split
 * and outlineDividerLocation for the horizontal one, which setExpanded, restoreDividerLocation,
 * applyMode and resizes reapply. The constructor builds and registers; attachComponents must then
 * be called to place the root split in this panel.
 */
package com.tf.showviewer.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import com.tf.showviewer.documentview.editor.EditorPanel;
import com.tf.showviewer.documentview.noteinput.NoteInputView;
import com.tf.showviewer.documentview.slides.SlideDocumentView;
import com.tf.showviewer.util.ShowCursors;

public class EditorSplitPanel extends JPanel implements ComponentListener
{
	protected ShowViewContext context;
	/**
	 * Fraction of the vertical split given to the editor; 1 means the notes area was dragged shut.
	 */
	protected float dividerRatio = 0.85f;
	/**
	 * Pixel location the horizontal divider returns to after the side pane is collapsed;
	 * setExpanded never overwrites it with 0.
	 */
	protected int outlineDividerLocation = 270;
	/**
	 * Space in pixels below the vertical divider at or under which the notes area counts as
	 * closed.
	 */
	protected static int margin = 5;
	protected static int editorHeight = 600;

	public EditorSplitPanel(ShowViewContext context)
	{
		this.context = context;
		buildLayout();
	}

	protected void buildLayout()
	{
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder());
		setOpaque(false);

		CustomSplitPane rootPanel = new CustomSplitPane(this, JSplitPane.HORIZONTAL_SPLIT);
		CustomSplitPane hSplitPane = new CustomSplitPane(this, JSplitPane.VERTICAL_SPLIT);
		ViewSwitchPanel switchPanel = new ViewSwitchPanel(context);
		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new BorderLayout());
		rightPanel.setOpaque(false);
		NoteInputView noteView = new NoteInputView(context);
		EditorPanel edPanel = new EditorPanel(context);
		// Only the height matters, since a vertical split pane stretches the editor across its
		// full width.
		edPanel.setPreferredSize(new Dimension(1, editorHeight));

		rootPanel.add(rightPanel, JSplitPane.RIGHT);
		rootPanel.add(switchPanel, JSplitPane.LEFT);
		rightPanel.add(hSplitPane, BorderLayout.CENTER);
		// With no constraint, JSplitPane fills its top slot first and then the bottom one, so the
		// editor goes above the notes.
		hSplitPane.add(edPanel);
		hSplitPane.add(noteView);

		// Other classes fetch these components by key and cast them, so the keys and types
		// registered here must match those casts.
		ComponentRegistry viewState = context.getViewState();
		viewState.register(ComponentRegistry.NORMAL_PANE_H_SPLIT_PANE, rootPanel);
		viewState.register(ComponentRegistry.NORMAL_PANE_V_SPLIT_PANE, hSplitPane);
		viewState.register(ComponentRegistry.NORMAL_PANE_RIGHT_PANEL, rightPanel);
		viewState.register(ComponentRegistry.RESTORE_PANE, switchPanel);
		viewState.register(ComponentRegistry.NOTE_INPUT_PANE, noteView);
		viewState.register(ComponentRegistry.EDITOR_PANE, edPanel);
	}

	public void attachComponents()
	{
		ComponentRegistry viewState = context.getViewState();
		CustomSplitPane rootPanel = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_H_SPLIT_PANE);
		add(rootPanel, BorderLayout.CENTER);

		// Runs for every document, so the listener is taken off first to be added once.
		removeComponentListener(this);
		addComponentListener(this);
	}

	public void applyMode(int mode)
	{
		ComponentRegistry viewState = context.getViewState();
		ViewSwitchPanel switchPanel = (ViewSwitchPanel) viewState.get(ComponentRegistry.RESTORE_PANE);
		CustomSplitPane hSplitPane = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_V_SPLIT_PANE);

		applyModeToEditor(mode);
		switchPanel.applyPanelState(mode);

		// Mode 4 pushes the vertical divider to the full panel height, hiding the notes; other
		// modes reapply the saved ratio.
		if (mode == 4) {
			int totalSize = getHeight();
			hSplitPane.setDividerLocation(totalSize);
		} else {
			hSplitPane.setDividerLocation(dividerRatio);
		}
	}

	protected void applyModeToEditor(int mode)
	{
		ComponentRegistry viewState = context.getViewState();
		ViewSwitchPanel switchPanel = (ViewSwitchPanel) viewState.get(ComponentRegistry.RESTORE_PANE);

		EditorPanel edPanel = (EditorPanel) viewState.get(ComponentRegistry.EDITOR_PANE);
		edPanel.getEditorView().applyViewMode(mode);

		switchPanel.setSlideZoom(mode);
	}

	public void setMode(int mode)
	{
		ComponentRegistry viewState = context.getViewState();
		ViewSwitchPanel switchPanel = (ViewSwitchPanel) viewState.get(ComponentRegistry.RESTORE_PANE);
		switchPanel.setMode(mode);
	}

	public int getMode()
	{
		ComponentRegistry viewState = context.getViewState();
		ViewSwitchPanel switchPanel = (ViewSwitchPanel) viewState.get(ComponentRegistry.RESTORE_PANE);
		return switchPanel.getMode();
	}

	public void updateMinimumSize()
	{
		ComponentRegistry viewState = context.getViewState();
		JPanel rightPanel = (JPanel) viewState.get(ComponentRegistry.NORMAL_PANE_RIGHT_PANEL);

		if (getMode() == ViewSwitchPanel.SLIDES_MODE) {
			SlideDocumentView sv = (SlideDocumentView) viewState.get(ComponentRegistry.SLIDES);
			CustomSplitPane vSplitPane = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_H_SPLIT_PANE);
			int width1 = ShowCursors.getSlidesMargin();
			int width2 = sv.getSlideWidth(100);
			int dividerSize = vSplitPane.getDividerSize();
			// Split panes keep components at or above their minimum size, so this caps the slides
			// pane at one 100% slide plus margin. For example, a width of 1000 with margin 20,
			// slide 160 and divider 8 gives a minimum of 812.
			int minimumSize = getWidth() - (width2 + width1 + dividerSize);
			rightPanel.setMinimumSize(new Dimension(minimumSize, 0));
		} else {
			rightPanel.setMinimumSize(new Dimension(0, 0));
		}
	}

	public void componentResized(ComponentEvent e)
	{
		// Does nothing until a document is open; then the vertical divider is reset from the ratio
		// so the notes keep their share, and the minimum size follows the new width.
		if (e.getSource() instanceof EditorSplitPanel) {
			if (context.getShowApplication().getShowDocument() == null) {
				return;
			}

			ComponentRegistry viewState = context.getViewState();
			CustomSplitPane hSplitPane = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_V_SPLIT_PANE);
			hSplitPane.setDividerLocation(dividerRatio);

			updateMinimumSize();
		}
	}

	public void componentShown(ComponentEvent e)
	{
	}

	public void componentHidden(ComponentEvent e)
	{
	}

	public void componentMoved(ComponentEvent e)
	{
	}

	public void focusEditor()
	{
		((EditorPanel) context.getViewState().get(ComponentRegistry.EDITOR_PANE)).requestFocus();
	}

	/**
	 * Expand/Collapse Outline(OutlinePanel/SlidePanel).
	 * 
	 * @param toBeExpanded
	 *            flag indicating whether the Outline is expanded or not.
	 */
	public void setExpanded(boolean toBeExpanded)
	{
		ComponentRegistry viewState = context.getViewState();
		CustomSplitPane rootPanel = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_H_SPLIT_PANE);
		CustomSplitPane hSplitPane = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_V_SPLIT_PANE);

		// Both branches save the current divider only when it is above 0, so a collapsed pane
		// never loses the location. At 300, collapsing saves 300 and sets 0; expanding later finds
		// 0 and restores 300.
		if (toBeExpanded) {
			int divider = rootPanel.getDividerLocation();
			if (divider > 0) {
				outlineDividerLocation = divider;
			}

			rootPanel.setDividerLocation(outlineDividerLocation);
			hSplitPane.setDividerLocation(dividerRatio);
		} else {
			int divider = rootPanel.getDividerLocation();
			if (divider > 0) {
				outlineDividerLocation = divider;
			}

			rootPanel.setDividerLocation(0);
			// Collapsing also hides the notes by moving the vertical divider to full height, while
			// dividerRatio is kept for expanding.
			hSplitPane.setDividerLocation(getHeight());
		}
	}

	/**
	 * Returns saved divider location before <code>Outline</code> is collapsed.
	 * 
	 * @return divider location before <code>Outline</code> is collapsed.
	 */
	public int getSavedDividerLocation()
	{
		return outlineDividerLocation;
	}

	/**
	 * Reports the divider size of the horizontal root split, not the vertical one.
	 */
	public int getDividerSize2()
	{
		ComponentRegistry viewState = context.getViewState();
		CustomSplitPane hSplitPane = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_H_SPLIT_PANE);
		return hSplitPane.getDividerSize();
	}

	/**
	 * Restore divider location to previous(before Outline is collaped).
	 */
	public void restoreDividerLocation()
	{
		ComponentRegistry viewState = context.getViewState();
		CustomSplitPane rootPanel = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_H_SPLIT_PANE);
		CustomSplitPane hSplitPane = (CustomSplitPane) viewState.get(ComponentRegistry.NORMAL_PANE_V_SPLIT_PANE);

		rootPanel.setDividerLocation(outlineDividerLocation);
		// Restore divider location only if collapsed totally by user.
		if (dividerRatio >= 1.f) {
			dividerRatio = 0.85f;
		}
		hSplitPane.setDividerLocation(dividerRatio);
	}

	public ViewSwitchPanel getModePanel()
	{
		ComponentRegistry viewState = context.getViewState();
		return (ViewSwitchPanel) viewState.get(ComponentRegistry.RESTORE_PANE);
	}

	public void refreshEditor()
	{
		ComponentRegistry viewState = context.getViewState();
		EditorPanel edPanel = (EditorPanel) viewState.get(ComponentRegistry.EDITOR_PANE);
		edPanel.disposeOverlays();
	}
}
