// Stand-in for the outside drawing library: a shape container that belongs to a document.
package com.tf.drawing;

/**
 * A container of shapes inside a document.
 */
public interface DrawingContainer extends ShapeContainer {

    /** The document this container belongs to. */
    Object getDocument();
}
