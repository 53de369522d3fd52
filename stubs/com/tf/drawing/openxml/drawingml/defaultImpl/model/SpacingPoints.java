// Stand-in for the outside drawing library: a line or paragraph spacing in points (a:spcPts).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * A spacing in hundredths of a point.
 */
public class SpacingPoints {
    private final ValueHolder<Integer> points;

    public SpacingPoints(int points) {
        this.points = new ValueHolder<>(points);
    }

    /** The val attribute, in hundredths of a point. */
    public ValueHolder<Integer> getPoints() {
        return points;
    }
}
