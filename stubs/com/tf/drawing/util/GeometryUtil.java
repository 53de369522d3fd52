// Stand-in for the outside drawing library: rectangle helpers for views.
package com.tf.drawing.util;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Makes device rectangles.
 */
public class GeometryUtil {

    public static Rectangle createRectangle(int x, int y, int width, int height) {
        return new Rectangle(x, y, width, height);
    }

    public static Rectangle2D.Double createRectangle2D(double x, double y, double width, double height) {
        return new Rectangle2D.Double(x, y, width, height);
    }
}
