package com.tf.showviewer.documentview;

import com.tf.drawing.ShapeViewFactory;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.slideview.SlideView;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.StandardToolBar;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * Base of every zoomable view of the main pane (editor, slides, sorter, outline, notes and the
 * slide image cache). Logical units are 1/1440 inch; a device pixel is 1/getResolution() inch
 * at 100 % (96 on screen).
 */
public abstract class AbstractZoomView extends JPanel implements ShowDocumentView {

    /** The zoom steps of zoomIn and zoomOut. */
    private static final int[] ZOOM_STEPS = { 10, 25, 33, 50, 66, 75, 100, 150, 200, 300, 400 };

    protected ShowViewContext controller;

    /** The zoom factor the user chose, in percent. */
    protected int userZoom;

    /** The zoom factor the view paints with, in percent. */
    protected int actualZoom;

    public AbstractZoomView(ShowViewContext controller) {
        this.controller = controller;
    }

    public ShowViewContext getController() {
        return controller;
    }

    public ShowDocument getShowDocument() {
        return controller.getShowApplication().getShowDocument();
    }

    public int getUserZoomFactor() {
        return userZoom;
    }

    public int getActualZoomFactor() {
        return actualZoom;
    }

    public void setZoomFactor(int zoom) {
        userZoom = zoom;
        actualZoom = zoom;
        updateLayout();
        repaint();
    }

    /**
     * Moves to the next larger zoom step and shows it in the zoom box.
     */
    public void zoomIn() {
        for (int step : ZOOM_STEPS) {
            if (step > userZoom) {
                applyStep(step);
                return;
            }
        }
    }

    /**
     * Moves to the next smaller zoom step and shows it in the zoom box.
     */
    public void zoomOut() {
        for (int i = ZOOM_STEPS.length - 1; i >= 0; i--) {
            if (ZOOM_STEPS[i] < userZoom) {
                applyStep(ZOOM_STEPS[i]);
                return;
            }
        }
    }

    private void applyStep(int zoom) {
        if (this instanceof FitableDocumentView) {
            ((FitableDocumentView) this).setFitEnabled(false);
        }
        setZoomFactor(zoom);
        StandardToolBar toolBar = controller.getTarget();
        if (toolBar != null && controller.getCurrentView() == this) {
            toolBar.updateZoomText(userZoom);
        }
    }

    public boolean isPreviewMode() {
        return false;
    }

    public boolean isNotesMode() {
        return false;
    }

    public boolean isOutlineMode() {
        return false;
    }

    public boolean isSlideMode() {
        return false;
    }

    public boolean supportsFitWidth() {
        return false;
    }

    public boolean usesPageZoomList() {
        return this instanceof FitableDocumentView;
    }

    public boolean supportsCustomZoom() {
        return false;
    }

    /**
     * @return true when the view lays slides out in rows that the arrow keys move through
     */
    public boolean hasSlideRows() {
        return false;
    }

    public boolean isEditing() {
        return false;
    }

    public abstract void refresh();

    public abstract void updateLayout();

    public void initShowDocument() {
    }

    /**
     * Stops work for the current document; called before the document is closed.
     */
    public void pauseLoading() {
    }

    public abstract int getDocumentWidth();

    public abstract int getDocumentHeight();

    public abstract int getHorizontalMargin();

    public abstract int getVerticalMargin();

    private double scale() {
        return actualZoom / 100.0 * getResolution() / 72;
    }

    public int logToDeviceUnit(int logUnit) {
        return (int) Math.round(UnitConverter.convertUnits((double) logUnit, 2, 4) * scale());
    }

    public double logToDeviceUnit(double logUnit) {
        return UnitConverter.convertUnits(logUnit, 2, 4) * scale();
    }

    public int deviceToLogUnit(int deviceUnit) {
        return (int) Math.round(UnitConverter.convertUnits(deviceUnit / scale(), 4, 2));
    }

    public Rectangle logToDev(Rectangle in) {
        return new Rectangle(logToDeviceUnit(in.x), logToDeviceUnit(in.y),
                logToDeviceUnit(in.width), logToDeviceUnit(in.height));
    }

    public Dimension logToDev(Dimension in) {
        return new Dimension(logToDeviceUnit(in.width), logToDeviceUnit(in.height));
    }

    public Rectangle devToLog(Rectangle in) {
        int x1 = deviceToLogUnit(in.x);
        int y1 = deviceToLogUnit(in.y);
        return new Rectangle(x1, y1, deviceToLogUnit(in.x + in.width) - x1, deviceToLogUnit(in.y + in.height) - y1);
    }

    public int getResolution() {
        return 96;
    }

    public ShapeViewFactory getShapeViewFactoryOf(SlideView view) {
        return controller.getShowApplication().getShapeViewFactoryOf(view);
    }

    /**
     * @param hundredthMm a length in 1/100 mm
     * @return the length in logical units
     */
    public double fromHundredthMm(int hundredthMm) {
        return hundredthMm * 1440.0 / 2540.0;
    }

    /**
     * @param hundredthInch a length in 1/100 inch
     * @return the length in logical units
     */
    public double fromHundredthInch(int hundredthInch) {
        return hundredthInch * 14.4;
    }
}
