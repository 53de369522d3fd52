// Stand-in for the outside drawing library: a gradient stop given by colour and position.
package com.tf.drawing;

/**
 * A gradient stop built from a colour and a position (0..1).
 */
public class ColorStop extends GradientStop {

    public ColorStop(DrawingColor color, Double position) {
        super(color, position == null ? 0 : position.doubleValue());
    }
}
