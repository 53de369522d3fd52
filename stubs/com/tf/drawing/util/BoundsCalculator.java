// Stand-in for the outside drawing library: the device area shapes cover.
package com.tf.drawing.util;

import java.awt.geom.Rectangle2D;

import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.drawing.ViewContext;

/**
 * Device bounds of shapes.
 */
public class BoundsCalculator {

    /** The union of the shapes' device bounds, rotated about their centres; empty for none. */
    public static Rectangle2D getDeviceBounds(IShapeList list, ViewContext view) {
        Rectangle2D result = null;
        for (int i = 0; i < list.getShapeCount(); i++) {
            Shape2 shape = list.getShape(i);
            Rectangle2D bounds = view.getShapeBounds2D(shape);
            Rectangle2D turned = TransformUtil.createTransform(shape, bounds.getCenterX(), bounds.getCenterY())
                    .createTransformedShape(bounds).getBounds2D();
            if (result == null) {
                result = turned;
            } else {
                result.add(turned);
            }
        }
        return result == null ? new Rectangle2D.Double() : result;
    }
}
