// Stand-in for the outside drawing library: a graphic frame shape (chart, diagram, object).
package com.tf.drawing;

/**
 * A shape whose content is a graphic object rather than a geometry.
 */
public class GraphicShape extends BasicShape {
}
