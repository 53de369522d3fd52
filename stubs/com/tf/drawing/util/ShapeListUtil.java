// Stand-in for the outside drawing library: shape list helpers.
package com.tf.drawing.util;

import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeGroup;

/**
 * Shape list helpers.
 */
public class ShapeListUtil {

    /** The shapes of the list and, after each group, the shapes inside it, at any depth. */
    public static IShapeList collectShapes(IShapeList list) {
        ShapeGroup result = new ShapeGroup();
        for (int i = 0; i < list.getShapeCount(); i++) {
            result.add(list.getShape(i));
            if (list.getShape(i) instanceof ShapeGroup) {
                IShapeList inner = collectShapes((ShapeGroup) list.getShape(i));
                for (int j = 0; j < inner.getShapeCount(); j++) {
                    result.add(inner.getShape(j));
                }
            }
        }
        return result;
    }
}
