// Stand-in for the outside drawing library: an anchor that resolves to sheet coordinates.
package com.tf.drawing;

import java.awt.Rectangle;

/**
 * An anchor that gives the shape's rectangle in sheet coordinates (1/1440 inch). For a shape in a
 * group the anchor's own coordinates are in the group's child space and are mapped through the
 * group's bounds.
 */
public interface ChildAnchor extends ShapeAnchor {

    /**
     * @param shape the anchored shape, or null for an anchor taken on its own
     */
    Rectangle toRectangle(Shape2 shape);
}
