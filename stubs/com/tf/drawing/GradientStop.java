// Stand-in for the outside drawing library: one colour stop of a gradient.
package com.tf.drawing;

/**
 * A colour at a position along a gradient (0 at the start, 1 at the end).
 */
public class GradientStop {
    private DrawingColor color;
    private double position;

    public GradientStop(DrawingColor color, double position) {
        this.color = color;
        this.position = position;
    }

    public DrawingColor getColor() {
        return color;
    }

    public double getPosition() {
        return position;
    }
}
