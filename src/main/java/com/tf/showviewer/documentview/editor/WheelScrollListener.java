package com.tf.showviewer.documentview.editor;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * a mouse wheel handler.  impl mouse wheeling scroll.
 */
public class WheelScrollListener implements MouseWheelListener {
	
	private EditorPanel panel;
	
	public WheelScrollListener(EditorPanel panel) {
		this.panel = panel;
	}
	
	public void mouseWheelMoved(MouseWheelEvent e) {
		
		int oldVValue = panel.getVerticalBar().getValue();    
		
		// notes : getWheelRotation() :
		// when mouse wheel is moved towards the user scroll wheel direction is positive value.
		// when mouse wheel is moved towards opposite user, direction is negative.
		
		// check move direction. 
		
		int newVectorX = e.getWheelRotation() > 0 ? 1 : -1;
		
		// Example: rotation 3 with unit increment 10 moves the value by 30.
		int newVValue = panel.getVerticalBar().getValue() + e.getWheelRotation() * panel.getVerticalBar().getUnitIncrement();
		// With Ctrl held the wheel zooms instead of scrolling: downward zooms out, upward zooms
		// in, and the scrollbar is left unchanged.
		if (e.isControlDown()) {
			if (newVectorX > 0) {
				panel.getEditorView().zoomOut();
			} else {
				panel.getEditorView().zoomIn();
			}
			return;
		}

		if (newVectorX > 0) {
			// The value stops at maximum minus visible amount, where the thumb reaches the end of
			// the track.
			int endPoint = panel.getVerticalBar().getMaximum() - panel.getVerticalBar().getVisibleAmount();
			// is it over maximum point.
			if (newVValue > endPoint) {
				newVValue = endPoint;
			}
		} else {
			// min is not lower than minimum point.
			if (newVValue < panel.getVerticalBar().getMinimum()) {
				newVValue = panel.getVerticalBar().getMinimum();
			}
		}
		
		// if it is not moved, do not anything.
		if (oldVValue == newVValue) {
			return;
		}
		panel.getVerticalBar().setValue(newVValue);
		// view update is done in AdjustmentListener.
	}
}
