/*
 * Stacks the outline view above a zoom toolbar and acts as its own layout manager. The constructor
 * first builds, initialises and registers the outline view with the view state. It then creates
 * the toolbar, passes it to the context's setSelection, adds both children and starts hidden.
 * Visibility changes are passed on to the outline view.
 */
package com.tf.showviewer.documentview.outline;

import com.tf.showviewer.ui.ComponentRegistry;
import com.tf.showviewer.ui.ShowModeToolBar;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.util.ShowCursors;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Panel holding the outline view above its zoom bar.
 */
public class OutlinePanel extends JPanel implements LayoutManager {

  protected ShowViewContext viewContext;
  protected OutlineView outlineView;
  protected ShowModeToolBar zoomBar;

  public OutlinePanel(ShowViewContext viewContext) {
    this.viewContext = viewContext;
    createOutlineView();
    layoutPanels();
  }

  protected void createOutlineView() {
    outlineView = new OutlineView(this, viewContext);
    outlineView.init(viewContext);
    viewContext.getViewState().register(ComponentRegistry.OUTLINE, outlineView);
  }

  public void layoutPanels() {
    zoomBar = new ShowModeToolBar(viewContext.getShowApplication());
    viewContext.setSelection(zoomBar);
    // The panel is its own LayoutManager, so layoutContainer below positions both children.
    setLayout(this);
    setOpaque(false);
    add(outlineView);
    add(zoomBar);
    setVisible(false);
  }
  
  @Override
  public void setVisible(boolean visible) {
    super.setVisible(visible);
    // outlineView is null until createOutlineView has run, so this guards any call made before
    // that.
    if(outlineView  != null) {
        outlineView.setVisible(visible);
    }
  }

  @Override
  public void requestFocus() {
    outlineView.requestFocus();
  }

  /*
   * The outline view fills the panel above the zoom bar, which runs along
   * the bottom.
   */
  public void layoutContainer(final Container parent) {
    Dimension size = parent.getSize();
    final int xOffSet = 0; // store offset
    final int yOffSet = 0; // store offset
    // Example: with a 300x600 panel and a toolbar height of 24, the outline gets 300x576 at the
    // top and the bar 300x24 at y=576.
    final int barH = ShowCursors.getToolBarHeight();

    // contents depth size
    int cntsZ = size.height - barH;

    outlineView.setBounds(xOffSet, yOffSet, size.width, cntsZ);
    zoomBar.setBounds(xOffSet, yOffSet + cntsZ, size.width, barH);
  }

  public void addLayoutComponent(String name, Component comp) {}

  public Dimension minimumLayoutSize(Container parent) {
    // Minimum and preferred sizes are a fixed 10x10 and do not depend on the children.
    return new Dimension(10, 10);
  }

  public Dimension preferredLayoutSize(Container parent) {
    return new Dimension(10, 10);
  }

  public void removeLayoutComponent(Component comp) {
  }
  
  public int getOutlineWidth() {
    return outlineView.getOutlineWidth();
  }
  
  public void setOutlineWidth(int width) {
    outlineView.setOutlineWidth(width);
  }
  
  public OutlineView getOutlineView() {
    return outlineView;
  }

}
