/*
 * Sorter panel variant that hosts a SlideDocumentView, with a vertical scroll bar on the right and
 * a footer below the view. updateScrollBar sizes the bar from the larger of the view's actual and
 * preferred size. refresh scrolls to the current slide before laying out and repainting the
 * slides. The background comes from a lazily created painter whose gradient stops and colours come
 * from ShowCursors and are reapplied on each look-and-feel update. addScrollListener adds this
 * panel to the bar only when no SlidePanel is already listening.
 */
package com.tf.showviewer.documentview.slides;

import com.tf.drawing.ui.background.BackgroundPainter;
import com.tf.drawing.ui.background.BackgroundPainterFactory;
import com.tf.showviewer.documentview.sorter.SorterPanel;
import com.tf.showviewer.ui.ComponentRegistry;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.util.ShowCursors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * The SlidePanel holds the slide document view along with its scroll bar
 * and footer.
 */
public class SlidePanel extends SorterPanel {

  public static final int PANEL_WIDTH = 88;
  /**
   * Created on first paint, so it is still null during any updateUI call before that.
   */
  private BackgroundPainter background2 = null;

  /**
   * Constructs a new SlidePanel with a given view context to and from which
   * events can flow.
   * 
   * @param context
   *          the view context
   */
  public SlidePanel(ShowViewContext context) {
    super(context);
  }

  @Override
  protected void initContentView() {
    contentView = new SlideDocumentView(this, context);
    context.getViewState().register(ComponentRegistry.SLIDES, contentView);
  }

  public void setScrollPosition(int slideID) {
    ((SlideDocumentView) contentView).scrollToSlide(slideID);
  }

  @Override
  public void refresh() {
    ((SlideDocumentView) contentView).scrollToSlide(context.getPages().indexOf(context.getDocument()));
    contentView.layoutSlides();
    contentView.repaintSlides();
  }

  @Override
  public void updateScrollBar() {
    Dimension size = contentView.getSize();
    // The union with the preferred size lets the scroll range cover content taller than the
    // visible area.
    Rectangle bounds = new Rectangle(0, 0, contentView.getWidth(), contentView.getHeight());
    bounds.add(new Rectangle(0, 0, contentView.getPreferredSize().width, contentView
        .getPreferredSize().height));

    int x = bounds.x, maximum = bounds.x + bounds.width;
    int y = bounds.y, h = bounds.height, w = bounds.width;
    scrollBar.setUnitIncrement(contentView.getScrollUnitIncrement());
    // The block step is the unit step times the number of rows per block.
    scrollBar.setBlockIncrement(contentView.getScrollUnitIncrement() * contentView.getScrollBlockRows());
    // x is reused as the visible height, which becomes the scroll bar's extent.
    x = size.height;
    h = h + y;
    // Clamps the current value into [0, h - x]. Example: visible height 400, preferred height 1000
    // and value 700 give y = max(0, min(600, 700)) = 600, then setValues(600, 400, 0, 1000).
    y = Math.max(y, Math.min(h - x, scrollBar.getValue()));
    scrollBar.setValues(y, x, bounds.y, h);
  }

  @Override
  public void adjustmentValueChanged(AdjustmentEvent e) {
    super.adjustmentValueChanged(e);
  }

  public void addScrollListener() {
    boolean found = false;
    AdjustmentListener[] listeners = scrollBar.getAdjustmentListeners();
    for (int i = 0; i < listeners.length; i++) {
      // Matches any SlidePanel, not only this one, so this method never adds a second SlidePanel
      // listener to the bar.
      if (listeners[i] instanceof SlidePanel) {
        found = true;
        break;
      }
    }
    if (!found) {
      scrollBar.addAdjustmentListener(this);
    }
  }

  public void removeScrollListeners() {
    // Removes every adjustment listener on the bar, including any that addScrollListener did not
    // add.
    AdjustmentListener[] listeners = scrollBar.getAdjustmentListeners();
    for (int i = 0; i < listeners.length; i++) {
      scrollBar.removeAdjustmentListener(listeners[i]);
    }
  }

  @Override
  public void layoutContainer(final Container parent) {
    Dimension size = parent.getSize();
    final int xOffSet = 0; // store offset
    final int barW = scrollBar.getPreferredSize().width;
    final int yOffSet = 0; // store offset
    final int zOffset = 0;
    final int barH = ShowCursors.getToolBarHeight();

    // contents width size
    int cntsW = size.width - barW;
    // contents depth size
    int cntsZ = size.height - barH;

    // Example: in a 300x600 panel with a 16-pixel bar and a toolbar height of 24, the view gets
    // 284x576, the bar sits at x=284 for the full 600 height, and the footer takes 284x24 at
    // y=576.
    contentView.setBounds(xOffSet, yOffSet, cntsW, cntsZ);
    scrollBar.setVisible(true);
    // The bar spans the full panel height, beside both the view and the footer.
    scrollBar.setBounds(xOffSet + cntsW, zOffset, barW, size.height);
    // Reads the bar's actual width, which the setBounds call just above set to barW.
    footer.setBounds(xOffSet, yOffSet + cntsZ, size.width - scrollBar.getWidth(), barH);
  }

  @Override
  public void addLayoutComponent(String name, Component comp) {}

  @Override
  public Dimension minimumLayoutSize(Container parent) {
    return new Dimension(PANEL_WIDTH, 10);
  }

  @Override
  public Dimension preferredLayoutSize(Container parent) {
    return new Dimension(PANEL_WIDTH, 10);
  }

  @Override
  public void removeLayoutComponent(Component comp) {}

  public SlideDocumentView getSorterView() {
    return (SlideDocumentView) contentView;
  }
  
  /**
   * @see javax.swing.JComponent#paintComponent(java.awt.Graphics) override
   * 
   * Paints the background, creating it first if it is not there yet.
   */
  @Override
  public void paintComponent(Graphics g) {
     
    // super.paintComponent is not called; the painter is given the full panel width and height.
    paintBackground(g);
  }
  
  /**
   * paint background image
   * 
   * @param g
   */
  private void paintBackground(Graphics g) {
    //init background2
    if (background2 == null) {
      background2 = BackgroundPainterFactory.createPainter();
      // White is the starting colour; initBackground replaces it with three theme colours only
      // when the painter is a gradient.
      background2.setColors(new Color[]{Color.white});
      initBackground();
    }
    background2.paint(g, getWidth(), getHeight());
  }
  
  /**
   * Sets the gradient fractions and colors of the background.
   */
  private void initBackground() {
    if (background2 != null && background2.isGradient()) {
      final float[] stops = {0.2f, 0.8f};
      final Color start = ShowCursors.getSlidePanelStartColor();
      final Color middle = ShowCursors.getSlidePanelMiddleColor();
      final Color end = ShowCursors.getSlidePanelEndColor();
      final Color[] cols = new Color[]{start, middle, end};
      background2.setFractions(stops);
      background2.setColors(cols);          
    }
  }
  
  /**
   * @see java.awt.Component#updateUI()
   */
  @Override
  public void updateUI() {
    super.updateUI();
    // Reapplies the theme colours after a look-and-feel change; before the first paint the painter
    // is null and nothing changes.
    initBackground();
  }  
}
