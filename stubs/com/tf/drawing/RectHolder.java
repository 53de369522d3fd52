// Stand-in for the outside drawing library: a rectangle used as a shape's bounds and anchor.
package com.tf.drawing;

import java.awt.Rectangle;

/**
 * Bounds and anchor of a shape, in model units (1/1440 inch). As a child anchor of a shape inside
 * a group its coordinates are in the group's child space and are mapped through the group.
 */
public class RectHolder extends RectangularBounds implements ChildAnchor {

    public RectHolder(Rectangle r) {
        super(r);
    }

    public RectHolder(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public Rectangle toRectangle(Shape2 shape) {
        Rectangle r = getRectangle();
        if (shape != null && shape.getContainer() instanceof ShapeGroup) {
            return ((ShapeGroup) shape.getContainer()).toParentRectangle(r);
        }
        return r;
    }
}
