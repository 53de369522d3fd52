// Stand-in for the outside drawing library: a tracker made of resize handles.
package com.tf.drawing;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

import com.tf.drawing.util.TransformUtil;

/**
 * Resize handles around a shape view; a hit gives the index of the handle.
 */
public abstract class HandleTracker extends Tracker {
    protected Shape[] handles;

    public HandleTracker(DrawingContext drawingContext) {
        super(drawingContext);
    }

    /** Computes handles from the view. */
    protected abstract void updateHandleShapes();

    /** The shape's rotation and flips, about the origin. */
    public AffineTransform getTransform() {
        return TransformUtil.createTransform(tableView.getModel(), 0, 0);
    }

    public int hitTest(double x, double y) {
        if (handles == null) {
            updateHandleShapes();
        }
        for (int i = 0; i < handles.length; i++) {
            if (handles[i] != null && handles[i].contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    public void refresh() {
        updateHandleShapes();
    }
}
