// Stand-in for the outside drawing library: builds the outline path of a shape's geometry.
package com.tf.drawing;

import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;

/**
 * Builds the unrotated path of a shape's preset geometry inside given bounds: rectangle (also for
 * any geometry not drawn here), rounded rectangle, ellipse, diamond, triangles and lines.
 */
public class ShapePathBuilder {
    public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();

    public GeneralPath buildPath(Shape2 shape, Rectangle bounds) {
        double x = bounds.getX();
        double y = bounds.getY();
        double w = bounds.getWidth();
        double h = bounds.getHeight();
        GeneralPath path = new GeneralPath();
        switch (shape.getShapeType()) {
        case 2:
            double arc = Math.min(w, h) / 3;
            path.append(new RoundRectangle2D.Double(x, y, w, h, arc, arc), false);
            break;
        case 3:
            path.append(new Ellipse2D.Double(x, y, w, h), false);
            break;
        case 4:
            path.moveTo(x + w / 2, y);
            path.lineTo(x + w, y + h / 2);
            path.lineTo(x + w / 2, y + h);
            path.lineTo(x, y + h / 2);
            path.closePath();
            break;
        case 5:
            path.moveTo(x + w / 2, y);
            path.lineTo(x + w, y + h);
            path.lineTo(x, y + h);
            path.closePath();
            break;
        case 6:
            path.moveTo(x, y);
            path.lineTo(x + w, y + h);
            path.lineTo(x, y + h);
            path.closePath();
            break;
        case 20:
        case 32:
            path.append(new Line2D.Double(x, y, x + w, y + h), false);
            break;
        default:
            path.append(bounds, false);
            break;
        }
        return path;
    }

    /** Whether the geometry is an open line, which has no inside to fill. */
    public boolean isLine(Shape2 shape) {
        return shape.getShapeType() == 20 || shape.getShapeType() == 32;
    }
}
