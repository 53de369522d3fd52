// Stand-in for the outside drawing library: one stop of a DrawingML gradient (a:gs).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.ColorChoice;

/**
 * A gradient stop: its position in thousandths of a percent (0..100000) and its colour.
 */
public class GradientStop {
    private final int position;
    private final ColorChoice color;

    public GradientStop(int position) {
        this(position, new ColorChoice());
    }

    private GradientStop(int position, ColorChoice color) {
        this.position = position;
        this.color = color;
    }

    public int getPosition() {
        return position;
    }

    /** The colour, filled while the element is read. */
    public ColorChoice getColor() {
        return color;
    }

    /** A copy whose placeholder colour (phClr) is replaced (see ColorChoice.withPlaceholder). */
    public GradientStop withPlaceholder(ColorChoice placeholder) {
        return new GradientStop(position, color.withPlaceholder(placeholder));
    }
}
