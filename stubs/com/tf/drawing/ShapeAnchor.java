// Stand-in for the outside drawing library: where a shape is placed.
package com.tf.drawing;

/**
 * The placement of a shape in its container. A top-level shape is anchored by a RectHolder in
 * sheet coordinates; see ChildAnchor for the shapes inside a group.
 */
public interface ShapeAnchor {
}
