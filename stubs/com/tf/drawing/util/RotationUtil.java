// Stand-in for the outside drawing library: questions about a shape's rotation.
package com.tf.drawing.util;

import com.tf.drawing.IShape;

/**
 * Rotation helpers.
 */
public class RotationUtil {

    /** Whether the shape is turned by an angle that is not a whole number of turns. */
    public static boolean isRotated(IShape shape) {
        return shape.getRotation() % 360 != 0;
    }
}
