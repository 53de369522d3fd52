// Stand-in for the outside drawing library: chooses the background painter for the look.
package com.tf.drawing.ui.background;

import com.tf.common.util.SystemConfig;

/**
 * Makes background painters: plain ones for the plain look, gradient ones otherwise.
 */
public class BackgroundPainterFactory {

    public static BackgroundPainter createPainter() {
        return new BackgroundPainter(!SystemConfig.isPlainStyle());
    }
}
