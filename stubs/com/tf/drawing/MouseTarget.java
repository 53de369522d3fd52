// Stand-in for the outside drawing library: what a mouse event in a view points at.
package com.tf.drawing;

/**
 * The object under the mouse in a container view (see ShapeContainerView implementations).
 */
public interface MouseTarget {
}
