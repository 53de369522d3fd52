// Stand-in for the outside drawing library: a plain shape with geometry, formats and text.
package com.tf.drawing;

/**
 * A shape with a geometry (Shape2.getShapeType), fill, line and an optional text box.
 */
public class BasicShape extends Shape2 {
}
