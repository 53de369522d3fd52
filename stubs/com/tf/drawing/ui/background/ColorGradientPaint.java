// Stand-in for the outside drawing library: a gradient of several colours along a line.
package com.tf.drawing.ui.background;

import java.awt.Color;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.util.Arrays;

/**
 * Colours blended from start to end. The fractions (one fewer than the colours) give the share
 * of the line that each blend between two neighbouring colours takes; after the last blend the
 * last colour continues to the end.
 */
public class ColorGradientPaint implements Paint {
    private final LinearGradientPaint paint;

    public ColorGradientPaint(Point2D.Float start, Point2D.Float end, float[] fractions, Color[] colors) {
        float[] positions = new float[colors.length + 1];
        Color[] stops = Arrays.copyOf(colors, colors.length + 1);
        for (int i = 1; i < colors.length; i++) {
            positions[i] = Math.max(positions[i - 1] + 1e-4f, positions[i - 1] + fractions[i - 1]);
        }
        int count = colors.length;
        if (positions[count - 1] < 1) {
            positions[count] = 1;
            stops[count] = colors[count - 1];
            count++;
        }
        float scale = positions[count - 1];
        for (int i = 0; i < count; i++) {
            positions[i] /= scale;
        }
        paint = new LinearGradientPaint(start, end, Arrays.copyOf(positions, count), Arrays.copyOf(stops, count));
    }

    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
            AffineTransform xform, RenderingHints hints) {
        return paint.createContext(cm, deviceBounds, userBounds, xform, hints);
    }

    public int getTransparency() {
        return paint.getTransparency();
    }
}
