/*
 * Lays out a split pane's two components and its divider itself by acting as its own layout
 * manager, and setLayout installs the pane whatever argument it gets. A drag listener is put on
 * the divider at construction and again whenever the UI is replaced, so it stays on the current
 * divider. In horizontal mode an unset divider location is derived from the view switcher's mode,
 * and the left side collapses when the side view is off. In vertical mode an unset location falls
 * back to a shared editor height, and the bottom side collapses when slides are hidden or the view
 * mode is 4.
 */
package com.tf.showviewer.ui;

import com.tf.showviewer.documentview.slides.SlideDocumentView;
import com.tf.showviewer.util.ShowCursors;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

@SuppressWarnings("serial")
public class CustomSplitPane extends JSplitPane implements LayoutManager {
	private DividerDragListener dividerListener;
	/**
	 * Supplies the context read during layout: the view mode, the menu toggles and the registered
	 * views.
	 */
	final EditorSplitPanel host;

	public CustomSplitPane(EditorSplitPanel host, int orientation) {
		super(orientation);
		// The superclass constructor has already run setUI before this field is assigned, so the
		// listener is attached to the divider explicitly just below.
		this.dividerListener = new DividerDragListener(this);
		this.host = host;

		this.setBorder(BorderFactory.createEmptyBorder());

		((BasicSplitPaneUI) ui).getDivider().addMouseListener(dividerListener);
		((BasicSplitPaneUI) ui).getDivider().addMouseMotionListener(dividerListener);
		((BasicSplitPaneUI) ui).getDivider().setBackground(ShowCursors.getDividerColor());
	}

	public void setUI(SplitPaneUI ui) {
		// Detaches the listener from the outgoing divider before the new UI replaces it, so only
		// the current divider carries it.
		if (this.getUI() != null) {
			((BasicSplitPaneUI) this.getUI()).getDivider().removeMouseListener(dividerListener);
			((BasicSplitPaneUI) this.getUI()).getDivider().removeMouseMotionListener(dividerListener);
		}
		super.setUI(ui);
		((BasicSplitPaneUI) ui).getDivider().addMouseListener(dividerListener);
		((BasicSplitPaneUI) ui).getDivider().addMouseMotionListener(dividerListener);
	}

	public void setLayout(LayoutManager manager) {
		super.setLayout(this);
	}

	public void setDividerLocation(int location) {
		super.setDividerLocation(location);
	}

	public void addLayoutComponent(String arg0, Component arg1) {
	}

	/**
	 * Places each child with setBounds from the container size and the divider location; the
	 * children's preferred sizes are not consulted.
	 */
	public void layoutContainer(Container container) {

		Dimension dim = container.getSize();
		int dividerLocation = getDividerLocation();
		BasicSplitPaneDivider divider = ((BasicSplitPaneUI) getUI()).getDivider();

		if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
			// -1 means no location has been set. Outline mode uses a fixed 270 pixels and slides
			// mode asks the slide view for a width with argument 50; any other mode leaves it at
			// -1.
			if (dividerLocation == -1) {
				ComponentRegistry reg = host.context.getViewState();
				ViewSwitchPanel switcher = (ViewSwitchPanel) reg.get(ComponentRegistry.RESTORE_PANE);
				SlideDocumentView slides = (SlideDocumentView) reg.get(ComponentRegistry.SLIDES);

				  if (switcher.getMode() == ViewSwitchPanel.OUTLINE_MODE) {
				   dividerLocation = 270;
				  } else if (switcher.getMode() == ViewSwitchPanel.SLIDES_MODE) {
				   dividerLocation = slides.computePreferredWidth(50);
				  }
			}

			Component left = getLeftComponent();
			Component right = getRightComponent();

			// a hidden side pane collapses the left component to zero width
			if(host.context.getShowApplication().getShowMenu().isViewEnabled()){
				// Example: width 1000, location 270 and divider size 5 give the left side 0 to
				// 270, the divider at 270, and the right side starting at 275 with width 725.
				left.setBounds(0, 0, dividerLocation, dim.height);
				divider.setBounds(dividerLocation, 0, getDividerSize(), dim.height);
				right.setBounds(dividerLocation + getDividerSize(), 0, dim.width - getDividerSize() - dividerLocation, dim.height);
			} else {
				left.setBounds(0, 0, 0, dim.height);
				// The divider moves to x=0 and the right component takes all the width after it.
				divider.setBounds(0, 0, getDividerSize(), dim.height);
				right.setBounds(getDividerSize(), 0, dim.width - getDividerSize(), dim.height);
			}

		} else if (getOrientation() == JSplitPane.VERTICAL_SPLIT) {
			Component top = getTopComponent();
			Component bottom = getBottomComponent();

			// An unset vertical location falls back to the shared editor height.
			if(dividerLocation == -1)
				dividerLocation = EditorSplitPanel.editorHeight;

			// view mode 4 gives the whole area to the top component
			if(host.context.getViewMode() == 4){

					// The divider is placed at y=height, just below the visible area, and the
					// bottom component is not repositioned in this branch.
					top.setBounds(0, 0, dim.width, dim.height);
					divider.setBounds(0, dim.height, dim.width, getDividerSize());
			}
			else{
				if(host.context.getShowApplication().getShowMenu().isSlideEnabled()){
					// Example: height 600, location 450 and divider size 5 give a top 450 tall,
					// the divider at 450, and the bottom at 455 with height 145.
					top.setBounds(0, 0, dim.width, dividerLocation);
					divider.setBounds(0, dividerLocation, dim.width, getDividerSize());
					bottom.setBounds(0, dividerLocation + getDividerSize(), dim.width, dim.height - dividerLocation - getDividerSize());
				}else{
					// With slides hidden the divider sits on the bottom edge, and the bottom
					// component gets zero height below the visible area.
					top.setBounds(0, 0, dim.width, dim.height -  getDividerSize());
					divider.setBounds(0, dim.height -  getDividerSize(), dim.width,  getDividerSize());

					bottom.setBounds(0, dim.height, dim.width, 0);
				}
			}
		}
	}

	public void removeLayoutComponent(Component arg0) {
	}

	public Dimension minimumLayoutSize(Container container) {
		// Both size methods return the container's own sizes instead of computing them from the
		// children.
		return container.getMinimumSize();
	}

	public Dimension preferredLayoutSize(Container container) {
		return container.getPreferredSize();
	}
}
