// Stand-in for the outside drawing library: an ordered list of shapes.
package com.tf.drawing;

/**
 * Shapes in paint order (index 0 is painted first).
 */
public interface IShapeList {

    int getShapeCount();

    Shape2 getShape(int index);

    void add(Shape2 shape);

    boolean removeShape(Shape2 shape);

    /** The shapes nested inside the groups of this list, at any depth, in paint order. */
    IShapeList getChildren();
}
