// Stand-in for the outside drawing library: a solid fill as read from DrawingML (a:solidFill).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.ColorChoice;

/**
 * A fill of one colour.
 */
public class SolidFill {
    private final ColorChoice color;

    public SolidFill(ColorChoice color) {
        this.color = color;
    }

    public ColorChoice getColor() {
        return color;
    }
}
