// Stand-in for the outside drawing library: the stroke a line format draws with.
package com.tf.drawing;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * A stroke by width, dash style, cap and join. Dash styles: 0 solid, 1 dash, 2 dot, 3 dash-dot,
 * 4 dash-dot-dot, 5 long dash, 6 long dash-dot; the pattern scales with the width.
 */
public class LineStroke implements Stroke {
    private static final float[][] DASHES = {null, {4, 3}, {1, 1}, {4, 3, 1, 3}, {4, 3, 1, 3, 1, 3},
        {8, 3}, {8, 3, 1, 3}};

    protected final BasicStroke stroke;

    public LineStroke(float width, int dash, int cap, int join, float miter) {
        // width 0 is the thinnest line the device shows, as BasicStroke draws it; dashes scale as width 1
        float w = Math.max(width, 0f);
        float[] pattern = dash > 0 && dash < DASHES.length ? DASHES[dash].clone() : null;
        if (pattern != null) {
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] *= w > 0 ? w : 1;
            }
        }
        stroke = new BasicStroke(w, cap, join, Math.max(miter, 1f), pattern, 0f);
    }

    public Shape createStrokedShape(Shape shape) {
        return stroke.createStrokedShape(shape);
    }
}
