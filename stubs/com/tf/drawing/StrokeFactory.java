// Stand-in for the outside drawing library: makes the stroke of a line.
package com.tf.drawing;

import java.awt.Stroke;

/**
 * Makes strokes for lines: a LineStroke for a single line, a FillStroke for compound lines.
 */
public class StrokeFactory {

    /**
     * @param width width in device units
     * @param dash dash style (see LineStroke)
     * @param cap cap style (BasicStroke.CAP_*)
     * @param join join style (BasicStroke.JOIN_*)
     * @param miter miter limit
     * @param compound compound type: 0 single, 1 double, 2 thick-thin, 3 thin-thick, 4 triple
     */
    public static Stroke createStroke(float width, int dash, int cap, int join, float miter, int compound) {
        if (compound > 0) {
            return new FillStroke(width, dash, cap, join, miter, compound);
        }
        return new LineStroke(width, dash, cap, join, miter);
    }
}
