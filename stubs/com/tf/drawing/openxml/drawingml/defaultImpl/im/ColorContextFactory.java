// Stand-in for the outside drawing library: turns a parsed DrawingML colour into a colour of the drawing model.
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.ColorChoice;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ColorContext;

/**
 * Makes colour contexts from parsed colours. Scheme colours stay scheme colours, resolved against
 * the sheet of the shape when it is painted.
 */
public final class ColorContextFactory {
    private ColorContextFactory() {
    }

    public static ColorContext create(ColorChoice color) {
        return new ColorContext(color.toDrawingColor(), color.getAlphaValue());
    }
}
