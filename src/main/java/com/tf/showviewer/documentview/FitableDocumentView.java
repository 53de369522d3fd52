package com.tf.showviewer.documentview;

/**
 * A view that can fit its page into the visible area (the "Fit" zoom choice).
 */
public interface FitableDocumentView {

    /**
     * @return the zoom factor at which the page fits the visible area
     */
    public int getFitZoomFactor();

    /**
     * Turns fitting on resize on or off.
     */
    public void setFitEnabled(boolean enabled);
}
