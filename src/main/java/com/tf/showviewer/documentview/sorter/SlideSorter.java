package com.tf.showviewer.documentview.sorter;

import com.tf.showviewer.action.ShowAcceleratorKeyFactory;
import com.tf.showviewer.action.ShowActionConstant;
import com.tf.showviewer.common.image.ImageProvider;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.AbstractZoomView;
import com.tf.showviewer.slideview.SlideHit;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.event.SelectionEvent;
import com.tf.showviewer.ui.event.SelectionListener;
import com.tf.showviewer.util.ClipboardUtil;
import com.tf.showviewer.util.ShowCursors;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.KeyStroke;

/**
 * The slide sorter: the slides as a grid of numbered thumbnails. The thumbnails come from the
 * pane's image provider; a thumbnail at zoom Z is the slide at Z/4 %.
 */
public class SlideSorter extends AbstractZoomView implements SelectionListener {

    /** Space between thumbnails, in pixels. */
    protected static final int GAP = 12;

    protected final SorterPanel panel;

    /** Vertical scroll, in pixels. */
    protected int scrollY;

    protected int columns = 1;

    public SlideSorter(SorterPanel panel, ShowViewContext context) {
        super(context);
        this.panel = panel;
        userZoom = 100;
        actualZoom = 100;
        setOpaque(false);
        setFocusable(true);
        // Home, End and the arrows reach their actions here, before the split panes around the
        // view take them, as in the editor.
        for (int id = ShowActionConstant.HOME; id <= ShowActionConstant.ARROW_RIGHT; id++) {
            KeyStroke[] strokes = ShowAcceleratorKeyFactory.getKeyStrokes(id);
            for (int i = 0; i < strokes.length; i++) {
                getInputMap().put(strokes[i], Integer.valueOf(id));
            }
            getActionMap().put(Integer.valueOf(id), context.getShowApplication().getInputMapManager().getAction(id));
        }
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                requestFocus();
                controller.setCurrentView(SlideSorter.this);
                int index = indexAt(e.getX(), e.getY());
                if (index >= 0) {
                    controller.getEventHandler().setSelection((Slide) getFilteredSlides().get(index));
                }
            }
        });
    }

    /**
     * @return the slides shown here
     */
    public List getFilteredSlides() {
        List pages = controller.getPages();
        return pages == null ? new ArrayList() : pages;
    }

    /**
     * @return the logical size of a slide of the document
     */
    protected Dimension getSlideSize() {
        ShowDocument document = getShowDocument();
        if (document == null) {
            int[] size = ClipboardUtil.getDefaultSlideSize(0);
            return new Dimension(size[0], size[1]);
        }
        return document.getPageSetup().getPaperSize();
    }

    /**
     * @param zoom a zoom factor of this view
     * @return the width of a thumbnail in pixels at that zoom
     */
    public int getSlideWidth(int zoom) {
        // A slide is 1/15 of its logical width in pixels at 100 %, and a thumbnail is a quarter
        // of that at zoom 100.
        return Math.max(1, getSlideSize().width * zoom / 6000);
    }

    protected int getSlideHeight() {
        Dimension size = getSlideSize();
        return Math.max(1, getSlideWidth(userZoom) * size.height / Math.max(1, size.width));
    }

    protected int getColumnCount() {
        int cell = getSlideWidth(userZoom) + ShowCursors.getSlidesMargin();
        return Math.max(1, (getWidth() - GAP) / cell);
    }

    /**
     * @return the bounds of the thumbnail at the index, in this view's unscrolled coordinates
     */
    protected Rectangle getCellBounds(int index) {
        int width = getSlideWidth(userZoom);
        int height = getSlideHeight();
        int column = index % columns;
        int row = index / columns;
        return new Rectangle(ShowCursors.getSlidesMargin() + column * (width + ShowCursors.getSlidesMargin()),
                GAP + row * (height + GAP), width, height);
    }

    protected int indexAt(int x, int y) {
        List slides = getFilteredSlides();
        for (int i = 0; i < slides.size(); i++) {
            Rectangle cell = getCellBounds(i);
            cell.translate(0, -scrollY);
            if (cell.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Places the thumbnails for the current width and zoom.
     */
    public void layoutSlides() {
        columns = getColumnCount();
        int rows = (getFilteredSlides().size() + columns - 1) / columns;
        setPreferredSize(new Dimension(getWidth(), GAP + rows * (getSlideHeight() + GAP)));
    }

    public void repaintSlides() {
        repaint();
    }

    public int getScrollUnitIncrement() {
        return getSlideHeight() + GAP;
    }

    /**
     * @return the number of whole rows that fit the view, at least 1
     */
    public int getScrollBlockRows() {
        return Math.max(1, getHeight() / getScrollUnitIncrement());
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
        repaint();
    }

    /**
     * Scrolls so the slide with the index is visible.
     */
    public void scrollToSlide(int index) {
        if (index < 0 || index >= getFilteredSlides().size()) {
            return;
        }
        layoutSlides();
        panel.updateScrollBar();
        Rectangle cell = getCellBounds(index);
        if (cell.y - GAP < scrollY) {
            panel.scrollBar.setValue(Math.max(0, cell.y - GAP));
        } else if (cell.y + cell.height + GAP > scrollY + getHeight()) {
            panel.scrollBar.setValue(cell.y + cell.height + GAP - getHeight());
        }
    }

    /**
     * Moves the selection: 0 to the previous slide, 1 to the next, 2 one row up, 3 one row down.
     */
    public void moveSelection(int direction) {
        List slides = getFilteredSlides();
        if (slides.isEmpty()) {
            return;
        }
        int index = slides.indexOf(controller.getDocument());
        int[] steps = { -1, 1, -columns, columns };
        int target = Math.max(0, Math.min(slides.size() - 1, index + steps[direction]));
        if (target != index) {
            controller.getEventHandler().setSelection((Slide) slides.get(target));
        }
    }

    /**
     * @return where the slide is shown here, or null when it is not shown
     */
    public SlideHit findHit(Slide slide) {
        int index = getFilteredSlides().indexOf(slide);
        return index < 0 ? null : new SlideHit(index);
    }

    /**
     * @return true when the hit thumbnail is in the visible part of the view
     */
    public boolean acceptHit(SlideHit hit) {
        Rectangle cell = getCellBounds(hit.getIndex());
        cell.translate(0, -scrollY);
        return cell.intersects(new Rectangle(0, 0, getWidth(), getHeight()));
    }

    /**
     * Repaints the thumbnail of the slide.
     */
    public void refreshSlide(Slide slide) {
        int index = getFilteredSlides().indexOf(slide);
        if (index >= 0) {
            Rectangle cell = getCellBounds(index);
            cell.translate(0, -scrollY);
            cell.grow(4, 4);
            repaint(cell);
        }
    }

    /**
     * Drops the slide's cached thumbnail, so it is rendered again, and repaints it.
     */
    public void loadImage(Slide slide) {
        controller.getImageHolder().evictImage(slide);
        refreshSlide(slide);
    }

    @Override
    public boolean isPreviewMode() {
        return true;
    }

    @Override
    public boolean hasSlideRows() {
        return true;
    }

    @Override
    public int getDocumentWidth() {
        return getWidth();
    }

    @Override
    public int getDocumentHeight() {
        return getPreferredSize().height;
    }

    @Override
    public int getHorizontalMargin() {
        return ShowCursors.getSlidesMargin();
    }

    @Override
    public int getVerticalMargin() {
        return GAP;
    }

    @Override
    public void refresh() {
        layoutSlides();
        scrollToSlide(getFilteredSlides().indexOf(controller.getDocument()));
        panel.updateScrollBar();
        repaint();
    }

    @Override
    public void updateLayout() {
        layoutSlides();
        panel.updateScrollBar();
        repaint();
    }

    @Override
    public void initShowDocument() {
        scrollY = 0;
        updateLayout();
    }

    /**
     * Shows the selected slide's thumbnail as selected and scrolls it into view.
     */
    public void selectionChanged(SelectionEvent event) {
        scrollToSlide(getFilteredSlides().indexOf(controller.getDocument()));
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (getShowDocument() == null) {
            return;
        }
        List slides = getFilteredSlides();
        ImageProvider images = controller.getImageHolder();
        Slide selected = controller.getDocument();
        Rectangle visible = new Rectangle(0, scrollY, getWidth(), getHeight());
        for (int i = 0; i < slides.size(); i++) {
            Rectangle cell = getCellBounds(i);
            if (!cell.intersects(visible)) {
                continue;
            }
            Slide slide = (Slide) slides.get(i);
            int x = cell.x;
            int y = cell.y - scrollY;
            Image image = images.getImage(slide);
            if (image != null) {
                g.drawImage(image, x, y, cell.width, cell.height, this);
            } else {
                g.setColor(Color.white);
                g.fillRect(x, y, cell.width, cell.height);
            }
            g.setColor(Color.darkGray);
            g.drawRect(x - 1, y - 1, cell.width + 1, cell.height + 1);
            if (slide == selected) {
                g.setColor(ShowCursors.getSelectionColor());
                g.drawRect(x - 4, y - 4, cell.width + 7, cell.height + 7);
                g.drawRect(x - 3, y - 3, cell.width + 5, cell.height + 5);
                g.drawRect(x - 2, y - 2, cell.width + 3, cell.height + 3);
            }
            g.setColor(ShowCursors.getTabTextColor());
            String number = String.valueOf(i + 1);
            g.drawString(number, x - 6 - g.getFontMetrics().stringWidth(number), y + g.getFontMetrics().getAscent());
        }
    }
}
