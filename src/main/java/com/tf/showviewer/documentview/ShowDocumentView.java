package com.tf.showviewer.documentview;

import com.tf.drawing.ShapeViewFactory;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.slideview.SlideView;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * A view that shows slides of a show document at a zoom factor. Device units are pixels at
 * 96 dpi times the zoom.
 */
public interface ShowDocumentView extends DocumentView {

    public ShowDocument getShowDocument();

    public int getUserZoomFactor();

    public int getActualZoomFactor();

    public void setZoomFactor(int zoom);

    public Rectangle logToDev(Rectangle in);

    public Dimension logToDev(Dimension in);

    public double logToDeviceUnit(double logUnit);

    public Rectangle devToLog(Rectangle in);

    public void initShowDocument();

    public int getResolution();

    public ShapeViewFactory getShapeViewFactoryOf(SlideView view);
}
