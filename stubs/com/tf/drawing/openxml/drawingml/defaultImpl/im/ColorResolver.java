// Stand-in for the outside drawing library: resolves parsed DrawingML colours to plain colours.
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

import com.tf.drawing.ColorScheme;
import com.tf.drawing.openxml.drawingml.defaultImpl.ColorChoice;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ColorContext;

/**
 * Resolves colours where no shape is at hand (text attributes): scheme colours are looked up in
 * the theme colours and colour map of the part being read, which the reader installs with
 * {@link #setColorScheme(ColorScheme, com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorScheme)}.
 * Until then the default theme colours and map are used.
 */
public final class ColorResolver {
    private static ColorScheme colorScheme = new ColorScheme();
    private static com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorScheme colorMap;

    private ColorResolver() {
    }

    /**
     * Installs the theme colours and the colour map (null for the default map) of the part being
     * read.
     */
    public static void setColorScheme(ColorScheme scheme,
            com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorScheme map) {
        colorScheme = scheme;
        colorMap = map;
    }

    /** The colour as a plain colour, with its opacity. */
    public static ColorContext resolve(ColorChoice color) {
        return new ColorContext(color.toDrawingColor(colorScheme, colorMap), color.getAlphaValue());
    }
}
