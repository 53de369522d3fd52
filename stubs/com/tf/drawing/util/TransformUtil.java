// Stand-in for the outside drawing library: the rotation and flips of a shape as a transform.
package com.tf.drawing.util;

import java.awt.geom.AffineTransform;

import com.tf.drawing.Shape2;

/**
 * Transforms that apply a shape's rotation and flips about a centre point.
 */
public class TransformUtil {

    /** Flips, then the rotation (degrees, clockwise), about the given centre. */
    public static AffineTransform createTransform(Shape2 shape, double centerX, double centerY) {
        AffineTransform transform = new AffineTransform();
        transform.translate(centerX, centerY);
        transform.rotate(Math.toRadians(shape.getRotation()));
        transform.scale(shape.isFlipH() ? -1 : 1, shape.isFlipV() ? -1 : 1);
        transform.translate(-centerX, -centerY);
        return transform;
    }

    /** The given transform (taken about the origin) applied about the given centre instead. */
    public static AffineTransform createCenteredTransform(AffineTransform transform, double centerX, double centerY) {
        AffineTransform result = AffineTransform.getTranslateInstance(centerX, centerY);
        result.concatenate(transform);
        result.translate(-centerX, -centerY);
        return result;
    }
}
