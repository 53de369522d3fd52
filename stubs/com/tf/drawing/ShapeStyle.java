// Stand-in for the outside drawing library: the theme style of a shape.
package com.tf.drawing;

/**
 * The theme style a shape's formats inherit from.
 */
public class ShapeStyle {
}
