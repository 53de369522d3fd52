// Stand-in for the outside drawing library: the property view of a shape.
package com.tf.drawing;

/**
 * A shape seen through its properties.
 */
public interface IShape {
    /** Key of the shape's bounds (an IBounds in model units). */
    PropertyKey BOUNDS = new PropertyKey("Shape", "Bounds", true);

    boolean hasProperty(PropertyKey key);

    Object getProperty(PropertyKey key);

    void setBounds(BoundsHolder bounds);

    /** Rotation in degrees, clockwise. */
    double getRotation();

    boolean isFlipH();

    boolean isFlipV();

    IClientTextbox getClientTextbox();
}
