/*
 * Holds a slide sorter view with a vertical scroll bar on its right and a mode tool bar along the
 * bottom, and places all three itself. The bar and the view's vertical offset stay in step both
 * ways. Wheel turns and bar drags change the bar's value, and adjustmentValueChanged passes it to
 * the view. updateScrollBar reads the view's height, content height and offset back into the bar.
 * Ctrl with the wheel zooms instead of scrolling.
 */
package com.tf.showviewer.documentview.sorter;

import com.tf.showviewer.ui.AutoDisableScrollBar;
import com.tf.showviewer.ui.ComponentRegistry;
import com.tf.showviewer.ui.ShowModeToolBar;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.util.ShowCursors;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * Holds a slide sorter view with its vertical scroll bar and, below it, a mode tool bar. It is
 * its own layout manager and its own scroll bar listener.
 */
public class SorterPanel extends JPanel implements LayoutManager, AdjustmentListener {

    protected ShowViewContext context;

    protected SlideSorter contentView;

    protected JScrollBar scrollBar;

    protected JComponent footer;

    public SorterPanel(ShowViewContext context) {
        this.context = context;
        // This runs before the scroll bar and footer exist, so an override must not touch
        // scrollBar or footer.
        initContentView();
        scrollBar = new AutoDisableScrollBar(JScrollBar.VERTICAL);
        ShowModeToolBar modeBar = new ShowModeToolBar(context.getShowApplication());
        context.setSelection(modeBar);
        footer = modeBar;
        // The panel is its own layout manager: layoutContainer places the three children by
        // position, so the add and remove hooks need not track anything.
        setLayout(this);
        setBackground(ShowCursors.getEditorBackground());
        add(contentView);
        add(scrollBar);
        add(footer);
        scrollBar.addAdjustmentListener(this);
        contentView.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                contentView.updateLayout();
            }
        });
        contentView.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent e) {
                if (e.isControlDown()) {
                    // A positive rotation zooms out; a zero or negative rotation zooms in.
                    if (e.getWheelRotation() > 0) {
                        contentView.zoomOut();
                    } else {
                        contentView.zoomIn();
                    }
                } else {
                    // The value moves by whole units: a rotation of 2 with a unit increment of 20
                    // adds 40, and a negative rotation scrolls up.
                    scrollBar.setValue(scrollBar.getValue() + e.getWheelRotation() * scrollBar.getUnitIncrement());
                }
            }
        });
    }

    /**
     * Creates the content view and registers it.
     */
    protected void initContentView() {
        contentView = new SlideSorter(this, context);
        context.getViewState().register(ComponentRegistry.SORTER, contentView);
    }

    /**
     * Lays the thumbnails out again, shows the selected one and takes the focus, so the arrow
     * keys move the selection.
     */
    public void refresh() {
        contentView.refresh();
        contentView.requestFocusInWindow();
    }

    /**
     * Sets the scroll bar from the content's size and the view's height.
     */
    public void updateScrollBar() {
        int visible = contentView.getHeight();
        // Total is never below the visible height, so the extent fits. For example, visible 400,
        // preferred 1000 and scrollY 700 give value 600, the largest allowed.
        int total = Math.max(visible, contentView.getPreferredSize().height);
        int value = Math.max(0, Math.min(total - visible, contentView.getScrollY()));
        scrollBar.setUnitIncrement(contentView.getScrollUnitIncrement());
        // The block increment is the unit times the block rows, for example 50 × 3 = 150.
        scrollBar.setBlockIncrement(contentView.getScrollUnitIncrement() * contentView.getScrollBlockRows());
        // When this changes the model, the bar fires an adjustment event, so
        // adjustmentValueChanged writes the clamped value back to the view.
        scrollBar.setValues(value, visible, 0, total);
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
        contentView.setScrollY(scrollBar.getValue());
    }

    public void layoutContainer(Container parent) {
        Dimension size = parent.getSize();
        int barWidth = scrollBar.getPreferredSize().width;
        int footerHeight = ShowCursors.getToolBarHeight();
        // For an 800×600 panel, a 17-wide bar and a 30-high footer, the view gets 783×570, the bar
        // sits at x=783, and the footer at y=570.
        contentView.setBounds(0, 0, size.width - barWidth, size.height - footerHeight);
        scrollBar.setBounds(size.width - barWidth, 0, barWidth, size.height - footerHeight);
        footer.setBounds(new Rectangle(0, size.height - footerHeight, size.width, footerHeight));
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension minimumLayoutSize(Container parent) {
        // These fixed sizes are small, so the parent's size decides the layout.
        return new Dimension(10, 10);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return new Dimension(10, 10);
    }
}
