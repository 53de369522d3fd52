// Stand-in for the outside drawing library: a compound line stroke whose outline is filled.
package com.tf.drawing;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.Area;

/**
 * A line of several parallel strokes: compound types 1..3 give two lines (a third of the width
 * each, a third apart), 4 gives three (outer sixths and a middle third). createStrokedShape gives
 * the area of the strokes, to be filled.
 */
public class FillStroke extends LineStroke {
    private final int compound;

    public FillStroke(float width, int dash, int cap, int join, float miter, int compound) {
        super(width, dash, cap, join, miter);
        this.compound = compound;
    }

    @Override
    public Shape createStrokedShape(Shape shape) {
        float width = stroke.getLineWidth();
        Area result = new Area(widened(shape, width));
        if (compound == 4) {
            result.subtract(new Area(widened(shape, width * 2 / 3)));
            result.add(new Area(widened(shape, width / 3)));
        } else {
            result.subtract(new Area(widened(shape, width / 3)));
        }
        return result;
    }

    private Shape widened(Shape shape, float width) {
        return new BasicStroke(width, stroke.getEndCap(), stroke.getLineJoin(), stroke.getMiterLimit(),
                stroke.getDashArray(), stroke.getDashPhase()).createStrokedShape(shape);
    }
}
