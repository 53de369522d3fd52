// Stand-in for the outside drawing library: a shadow effect (a:outerShdw, a:innerShdw, a:prstShdw).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.ColorChoice;

/**
 * A shadow and its colour.
 */
public class ShadowEffect {
    private final ColorChoice color = new ColorChoice();

    /** The shadow colour, filled while the element is read. */
    public ColorChoice getColor() {
        return color;
    }
}
