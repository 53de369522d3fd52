// Stand-in for the outside drawing library: the bounds of a shape.
package com.tf.drawing;

/**
 * The bounds of a shape, in model units (1/1440 inch), stored under IShape.BOUNDS.
 */
public interface IBounds {
}
