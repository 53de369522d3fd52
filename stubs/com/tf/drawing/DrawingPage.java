// Stand-in for the outside drawing library: a sheet that shapes are added to as they are read.
package com.tf.drawing;

/**
 * A sheet that readers fill shape by shape.
 */
public interface DrawingPage extends Sheet {

    /** Adds the shape at the top of the paint order and makes this its container. */
    void addShape(Shape2 shape);
}
