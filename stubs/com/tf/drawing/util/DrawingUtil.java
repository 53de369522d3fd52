// Stand-in for the outside drawing library: small helpers about drawing values.
package com.tf.drawing.util;

/**
 * Helpers about drawing values.
 */
public class DrawingUtil {
    private static final int DEFAULT_INDEX = -1;

    /** Whether the style index is the unset one (the shape uses no theme style). */
    public static boolean isDefaultIndex(Integer index) {
        return index.intValue() == DEFAULT_INDEX;
    }
}
