// Stand-in for the outside drawing library: default values of drawing properties that a document leaves out.
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

/**
 * Supplies the default values of drawing properties, by tag name or by element id.
 */
public interface DrawingMLDefaults {
}
