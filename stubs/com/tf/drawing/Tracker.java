// Stand-in for the outside drawing library: a selection tracker drawn over a shape view.
package com.tf.drawing;

import java.awt.Graphics2D;
import java.awt.Point;

/**
 * A part of the selection decoration of a shape view, in device units: it is drawn over the view
 * and answers hit tests with a tracker-specific code (-1 for a miss).
 */
public abstract class Tracker {
    /** The view this tracker decorates. */
    protected DrawingContext tableView;

    public Tracker(DrawingContext drawingContext) {
        this.tableView = drawingContext;
    }

    public abstract int hitTest(double x, double y);

    public int hitTest(Point point) {
        return hitTest(point.getX(), point.getY());
    }

    public abstract void draw(Graphics2D g);

    /** Recomputes the shapes from the view. */
    public abstract void refresh();
}
