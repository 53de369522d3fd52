// Stand-in for the outside drawing library: the shape of a gradient fill.
package com.tf.drawing;

/**
 * How a gradient runs: its angle (degrees, clockwise from left-to-right) and focus (percent of
 * the way at which the colours are mirrored; 0 for none).
 */
public class GradientFill {
    private double angle;
    private int focus;

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }
}
