// Stand-in for the outside drawing library: an explicit bullet colour (a:buClr).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.ColorChoice;

/**
 * A bullet colour of its own.
 */
public class BulletColor {
    private final ColorChoice color = new ColorChoice();

    /** The colour, filled while the element is read. */
    public ColorChoice getColor() {
        return color;
    }
}
