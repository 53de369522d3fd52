/*
 * Holds the per-shape data gathered while a shape element is parsed: the drawing shape, its
 * bounds, id, offsets and extents, style and text body details, and whether a fill was seen.
 * Fields are package-private and set one at a time through setters, while the filter context is
 * fixed at construction.
 */
package com.tf.showviewer.filter.xml;

import com.tf.drawing.FillFormat;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeStyle;
import com.tf.drawing.TextBodyInfo;

import java.awt.geom.Rectangle2D;

class ShapeState {
	
	Shape2 drawingShape;
	/**
	 * A double-precision rectangle, left null until setBounds is called.
	 */
	java.awt.geom.Rectangle2D.Double bounds;
	
	/**
	 * The integer fields default to 0 until their setters run.
	 */
	int shapeId;
	int offestX;
	int offsetY;
	int extentX;
	int extentY;
	
    ShapeStyle styleSet;
    FillFormat effectStyle;
    TextBodyInfo textBodyInfo;

    // set when a fill is found for the shape
    boolean filled;
    
	final FilterContext context;
	
	public ShapeState(FilterContext context, Shape2 shape) {
		this.context = context;		
		// Starts unfilled; FillPropertiesHandler sets it to true when a fill element is met.
		filled = false;
		this.setDrawingShape(shape);
	}
	
	public Shape2 getDrawingShape() {
		return drawingShape;
	}
	
	public void setDrawingShape(Shape2 drawingShape) {
		this.drawingShape = drawingShape;
	}

	public Rectangle2D.Double getBounds() {
		return bounds;
	}

	public void setBounds(Rectangle2D.Double bounds) {
		this.bounds = bounds;
	}

	public int getShapeId() {
		return shapeId;
	}

	public void setShapeId(int shapeId) {
		this.shapeId = shapeId;
	}

	/**
	 * Reads the offestX field, the stored horizontal offset.
	 */
	public int getOffsetX() {
		return offestX;
	}

	public void setOffsetX(int offestX) {
		this.offestX = offestX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	public int getExtentX() {
		return extentX;
	}

	public void setExtentX(int extentX) {
		this.extentX = extentX;
	}

	public int getExtentY() {
		return extentY;
	}

	public void setExtentY(int extentY) {
		this.extentY = extentY;
	}

	public FillFormat getEffectStyle() {
		return effectStyle;
	}

	public void setEffectStyle(FillFormat effectStyle) {
		this.effectStyle = effectStyle;
	}

	public TextBodyInfo getTextBodyInfo() {
		return textBodyInfo;
	}

	public void setTextBodyInfo(TextBodyInfo textBodyInfo) {
		this.textBodyInfo = textBodyInfo;
	}

	public boolean isFilled() {
		return filled;
	}

	public void setFilled(boolean filled) {
		this.filled = filled;
	}
}
