// Stand-in for the outside drawing library: paints the background of a sheet.
package com.tf.drawing;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints a sheet's background shape: its fill over the given device rectangle, white when it has
 * none.
 */
public class BackgroundRenderer {

    public static void paint(Graphics2D g, Rectangle bounds, Shape2 background) {
        FillFormat fill = background.getFillFormat();
        if (!fill.isFilled()) {
            Color saved = g.getColor();
            g.setColor(Color.white);
            g.fill(bounds);
            g.setColor(saved);
            return;
        }
        Renderer.paintFill(g, bounds, bounds, background, fill);
    }
}
