package com.tf.showviewer.documentview;

import com.tf.drawing.ShapeViewFactory;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.slideview.SlideView;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * A view that shows slides of a show document at a zoom factor. Device units are pixels at
 * 96 dpi times the zoom.
 */
public interface ShowDocumentView extends DocumentView {

    public ShowDocument getShowDocument();

    public void setShowDocument(ShowDocument document);

    public Graphics getGraphics();

    public int getUserZoomFactor();

    public int getActualZoomFactor();

    public void setZoomFactor(int zoom);

    public Rectangle logToDev(Rectangle in);

    public Rectangle2D logToDev2D(Rectangle2D in);

    public Dimension logToDev(Dimension in);

    public double logToDeviceUnit(double logUnit);

    public float deviceToLogUnit(float deviceUnit);

    public Rectangle devToLog(Rectangle in);

    public void initShowDocument();

    public int getResolution();

    public float pointsToPixels(float points);

    public ShapeViewFactory getShapeViewFactoryOf(SlideView view);
}
