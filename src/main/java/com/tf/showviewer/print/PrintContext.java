package com.tf.showviewer.print;

import com.tf.showviewer.documentview.AbstractZoomView;
import com.tf.showviewer.ui.ShowMainPanel;

/**
 * The view that printed pages are laid out in. It is never shown: printing changes its zoom, not
 * the zoom of the views on screen. Its device unit is the unit of java.awt.print, 1/72 inch.
 */
public class PrintContext extends AbstractZoomView {
    private static final long serialVersionUID = 1L;

    public PrintContext(ShowMainPanel pane) {
        super(pane);
        userZoom = 100;
        actualZoom = 100;
    }

    /**
     * Page formats are measured in points, so the paper is laid out at 72 units per inch.
     */
    @Override
    public int getResolution() {
        return 72;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void updateLayout() {
    }

    @Override
    public int getDocumentWidth() {
        return logToDev(getShowDocument().getPageSetup().getPaperSize()).width;
    }

    @Override
    public int getDocumentHeight() {
        return logToDev(getShowDocument().getPageSetup().getPaperSize()).height;
    }

    @Override
    public int getHorizontalMargin() {
        return 0;
    }

    @Override
    public int getVerticalMargin() {
        return 0;
    }
}
