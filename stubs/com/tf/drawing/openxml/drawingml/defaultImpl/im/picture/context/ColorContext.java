// Stand-in for the outside drawing library: a colour ready for the drawing model, with its opacity.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

import com.tf.drawing.DrawingColor;

/**
 * A colour for the drawing model and its opacity.
 */
public class ColorContext {
    private final DrawingColor color;
    private final int alpha;

    public ColorContext(DrawingColor color, int alpha) {
        this.color = color;
        this.alpha = alpha;
    }

    public DrawingColor getColor() {
        return color;
    }

    /** The opacity, 0 (clear) to 255 (opaque). */
    public int getAlpha() {
        return alpha;
    }

    /** The colour as 0xRRGGBB; a scheme colour that was not resolved gives its default theme value. */
    public int getRgb() {
        return color.toColor(null).getRGB() & 0xFFFFFF;
    }
}
