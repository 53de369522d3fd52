// Stand-in for the outside drawing library: paints a panel background, plain or as a gradient.
package com.tf.drawing.ui.background;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Point2D;

/**
 * Fills an area with its first colour, or, for a gradient painter with several colours, with a
 * top-to-bottom ColorGradientPaint of its colours and fractions.
 */
public class BackgroundPainter {
    private final boolean gradient;
    private Color[] colors = {Color.white};
    private float[] fractions = {};

    public BackgroundPainter(boolean gradient) {
        this.gradient = gradient;
    }

    public boolean isGradient() {
        return gradient;
    }

    public void setColors(Color[] colors) {
        this.colors = colors;
    }

    public void setFractions(float[] fractions) {
        this.fractions = fractions;
    }

    public void paint(Graphics g, int width, int height) {
        Graphics2D g2 = (Graphics2D) g;
        Paint saved = g2.getPaint();
        if (gradient && colors.length > 1 && fractions.length >= colors.length - 1 && height > 0) {
            g2.setPaint(new ColorGradientPaint(new Point2D.Float(0, 0), new Point2D.Float(0, height), fractions, colors));
        } else {
            g2.setPaint(colors[0]);
        }
        g2.fillRect(0, 0, width, height);
        g2.setPaint(saved);
    }
}
