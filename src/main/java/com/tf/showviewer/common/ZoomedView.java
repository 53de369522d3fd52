package com.tf.showviewer.common;

import com.tf.drawing.ShapeViewFactory;
import com.tf.drawing.util.GeometryUtil;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.documentview.ShowDocumentView;
import com.tf.showviewer.slideview.SlideView;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * A wrapper class for changing zoom scale factor while the document is being
 * rendered.
 */
class ZoomedView implements ShowDocumentView {

	public void setShowDocument(ShowDocument iDocument) {
	}

	/**
	 * Always null; this view has no drawing surface of its own.
	 */
	public Graphics getGraphics() {
		return null;
	}
	
	/** scale factor specified by user */
	private int userZoom;
	
	/** the effected scale factor */
	private int actualZoom; 
	
	public ShowDocument getShowDocument() {
		// Looked up on every call, so the view follows the application's current document without
		// setShowDocument.
		return SlideImageRenderer.getApplication(owner).getShowDocument();
	}

	/**
	 * Gets the scale factor specified by the user.
	 * 
	 * @return the user zoom scale factor
	 */
	public int getUserZoomFactor() {
		return userZoom;
	}
	
	/**
	 * Gets effected scale factor. It is the same as userZoom in this class.
	 * 
	 * @return the actual zoom scale factor
	 */
	public int getActualZoomFactor() {
		return actualZoom;
	}

	/**
	 * Sets the zoom scale factor. The actual factor is set to the same value.
	 * 
	 * @param zoom
	 * 			the zoom scale factor
	 */
	public void setZoomFactor(int zoom) {
		userZoom = zoom;
		// Both factors are always kept equal.
		actualZoom = userZoom;
	}
	
	/**
	 * Converts rectangle from log unit to device unit.
	 * 
	 * @param in
	 *            the specified rectangle in log units.
	 * @return the out converted rectangle.
	 */
	public Rectangle logToDev(Rectangle in) {

		return GeometryUtil.createRectangle(logToDeviceUnit(in.x), logToDeviceUnit(in.y),
				logToDeviceUnit(in.width), logToDeviceUnit(in.height));
	}
	
	/**
	 * Converts rectangle from log unit to device unit.
	 * 
	 * @param in
	 *            the specified rectangle in doc unit
	 * @return the out converted rectangle2D.
	 */
	public Rectangle2D logToDev2D(Rectangle2D in) {

		return GeometryUtil.createRectangle2D(logToDeviceUnit(in.getX()), 
				logToDeviceUnit(in.getY()),
				logToDeviceUnit(in.getWidth()), 
				logToDeviceUnit(in.getHeight()));
	}
	
	/**
	 * Converts dimension from log unit to device unit.
	 * 
	 * @param logDimension
	 *            the input dimension in log units.
	 * @return the out converted dimension in device units.
	 */
	public Dimension logToDev(Dimension logDimension) {

		int twidth = logToDeviceUnit(logDimension.width);
		int theight = logToDeviceUnit(logDimension.height);

		return new Dimension(twidth, theight);
	}
	
	/**
	 * Converts log unit to device unit.
	 * 
	 * @param logUnit
	 *            the integer value in log unit.
	 * @return the value in device units.
	 */
	public int logToDeviceUnit(int logUnit) {
		// Scale = zoom/100 * 96/72. At zoom 150 this gives 2.0, so a converted value of 10 becomes
		// 20 pixels. The result is rounded to the nearest int.
		double val = ((double) actualZoom / (double) 100) * (double) 96 / 72;
		return (int) Math
				.round((UnitConverter.convertUnits((double) logUnit, 2, 4) * val));
	}
	
	/**
	 * Converts log unit to device unit.
	 * 
	 * @param logUnit
	 *            the double value in log unit.
	 * @return the value in device units.
	 */
	public double logToDeviceUnit(double logUnit) {
		
		double val = ((double) actualZoom / (double) 100) * (double) 96 / 72;
		
		return (UnitConverter.convertUnits(logUnit, 2, 4) * val);
	}
	
	/**
	 * Converts device unit to log unit.
	 * 
	 * @param deviceUnit
	 *            the integer value in device unit.
	 * @return the value in log units.
	 */
	public int deviceToLogUnit(int deviceUnit) {

		// Inverse of logToDeviceUnit. It divides by the same scale before converting back.
		double val = ((double) actualZoom / (double) 100) * 96 / 72; 
		return (int) Math
				.round(UnitConverter.convertUnits((deviceUnit / val), 4, 2));
	}
	
	/**
	 * Converts device unit to log unit.
	 * 
	 * @param deviceUnit
	 *            the float value in device unit.
	 * @return the value in log units.
	 */
	public float deviceToLogUnit(float deviceUnit) {
		double val = ((double) actualZoom / (double) 100) * (double) 96 / 72; 
		// Math.round returns a long here, so the float result is always a whole number.
		return Math
				.round(UnitConverter.convertUnits((deviceUnit / val), 4, 2));
	}
	
	/**
	 * Converts rectangle from device unit to log unit.
	 * 
	 * @param in
	 *            the specified rectangle in device units.
	 * @return the out converted rectangle.
	 */
	public java.awt.Rectangle devToLog(java.awt.Rectangle in) {

		int inX1 = in.x;
		int inY1 = in.y;
		int inX2 = in.x + in.width;
		int inY2 = in.y + in.height;

		// Corners are converted rather than width and height, so rounding matches the converted
		// edges. abs keeps the size non-negative, but x and y stay at the first corner.
		inX1 = deviceToLogUnit(inX1);
		inY1 = deviceToLogUnit(inY1);
		inX2 = deviceToLogUnit(inX2);
		inY2 = deviceToLogUnit(inY2);
		
		return new java.awt.Rectangle(inX1, inY1, Math.abs(inX2 - inX1),
				Math.abs(inY2 - inY1));
	}
	
	/**
	 * Does nothing.
	 */
	public void initShowDocument() {
	}

	/**
	 * Gets the resolution in dots per inch.
	 * 
	 * @return the resolution.
	 */
	public int getResolution() {
		// Fixed at 96 dpi, matching the 96 used in every conversion here.
		return 96;
	}
	
	/** the owner view */
	final SlideImageRenderer owner;

	/**
	 * Creates the view.
	 * 
	 */
	ZoomedView(SlideImageRenderer iOwner) {
		owner = iOwner;
	}

	/**
	 * Converts input value from points to device unit at 96 dpi.
	 * 
	 * @param in
	 *            the input value in points.
	 * @return the out result value in device units.
	 */
	public float pointsToPixels(float in) {
		// Independent of zoom. 12 points gives 16 pixels.
		return in * 96.0F / 72.0F;
	}
	
	/**
	 * Gets shape view factory for the ofWrapperView. And shape view factory
	 * gets shape wrapper views of shape.
	 * 
	 * @param ofWrapperView
	 *            is used for deciding the view family and get adjusted
	 *            view(e.g. shape wrapper view).
	 * @return the shape view factory that matches to currently rendering
	 *         ofWrapperView.
	 */
	public ShapeViewFactory getShapeViewFactoryOf(
			SlideView ofWrapperView) {
		// Delegates to the application so shapes render with the same factory as its own views.
		return SlideImageRenderer.getApplication(owner).getShapeViewFactoryOf(ofWrapperView);
	}
}
