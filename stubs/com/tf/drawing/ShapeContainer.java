// Stand-in for the outside drawing library: something that holds shapes.
package com.tf.drawing;

/**
 * Holds shapes in paint order (later ones on top).
 */
public interface ShapeContainer {

    IShapeList getShapeList();

    /** Removes the shape from this container's list. */
    void removeChild(Shape2 shape);
}
