package com.tf.showviewer.documentview.slides;

import com.tf.showviewer.documentview.sorter.SlideSorter;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.util.ShowCursors;

/**
 * The thumbnails of the Slides tab: one column whose thumbnails follow the pane's width.
 */
public class SlideDocumentView extends SlideSorter {

    public SlideDocumentView(SlidePanel panel, ShowViewContext context) {
        super(panel, context);
    }

    @Override
    protected int getColumnCount() {
        return 1;
    }

    /**
     * @param zoom a zoom factor of this view
     * @return the pane width that shows thumbnails of that zoom
     */
    public int computePreferredWidth(int zoom) {
        return getSlideWidth(zoom) + ShowCursors.getSlidesMargin();
    }

    /**
     * Lays the thumbnails out again, for example after the document changed.
     */
    public void updateSlides() {
        updateLayout();
    }

    /**
     * The zoom follows the width, so the thumbnails fill the pane.
     */
    @Override
    public void updateLayout() {
        if (getWidth() > ShowCursors.getSlidesMargin() + GAP) {
            int zoom = (getWidth() - ShowCursors.getSlidesMargin() - GAP) * 6000 / Math.max(1, getSlideSize().width);
            userZoom = Math.max(1, zoom);
            actualZoom = userZoom;
        }
        super.updateLayout();
    }

    /**
     * Sets the zoom of the thumbnails.
     */
    public void setSlideZoomFactor(int zoom) {
        setZoomFactor(zoom);
    }

    @Override
    public boolean isPreviewMode() {
        return false;
    }

    @Override
    public boolean isSlideMode() {
        return true;
    }
}
