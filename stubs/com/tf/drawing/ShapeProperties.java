// Stand-in for the outside drawing library: extra properties a shape carries.
package com.tf.drawing;

/**
 * Base of the property objects a shape holds through Shape2.setShapeProperties.
 */
public class ShapeProperties {
}
