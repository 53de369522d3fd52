/*
 * Text view for a table cell whose position and size come from the owning BeltranTableView rather
 * than from the view itself. updateLocation asks the table for this cell's corner, then maps that
 * point to a text hit position through the drawing view. computeBounds keeps the origin of the
 * adjusted document bounds and takes its size from the cell. getBeltranView casts, so the document
 * view must be a BeltranTableView.
 */
package com.tf.showviewer.text.view;

import com.tf.drawing.DrawingContext;
import com.tf.showviewer.documentview.ShowDocumentView;
import com.tf.showviewer.slideview.beltranview.BeltranTableView;
import com.tf.showviewer.text.CellFormat;
import com.tf.showviewer.text.Document2;
import com.tf.showviewer.text.TextBoundsUtil;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * CellFormat을 구현하는 shape text view.
 * 좌표값과 크기는 documentView(BeltranTableView)로 부터 얻어내어 사용한다.
 */
public class ShapeTextView extends ShapeViewBase implements CellFormat {
	/** 
	 * constructor
	 * @param updateAdapter 부모 view
	 */
	public ShapeTextView(ShowDocumentView updateAdapter, DrawingContext drawingContext,
			Document2 document) {
		super(updateAdapter, drawingContext, document);
	}

	public Dimension getViewSize() {
		return getComponent().getSize();
	}
	
	public BeltranTableView getBeltranView() {
		return (BeltranTableView) getDocumentView();
	}

	/**
	 * cell 위치로 location과 textLocation을 갱신한다.
	 */
	public void updateLocation() {
		Point cellLocation = getBeltranView().getCellLocation(this);
		location.x = cellLocation.x;
		location.y = cellLocation.y;
		// location is copied first because the hit-text lookup reads the updated cell corner.
		textLocation = getDocumentView().getDrawingView().getHitText(location);
	}
	
	@Override
	protected Rectangle computeBounds() {
		Rectangle bound = TextBoundsUtil.getBounds(getDocumentView().getBounds());
		// Each dimension fetches the cell size again through getBeltranView().getCellSize(this).
		bound.height = getViewHeight();
		bound.width = getViewWidth();
		return bound;
	}
	
	private int getViewWidth() {
		return getBeltranView().getCellSize(this).width;
	}
	
	private int getViewHeight() {
		return getBeltranView().getCellSize(this).height;
	}
	
	public void release() {		
	}
}
