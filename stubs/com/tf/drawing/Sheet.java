// Stand-in for the outside drawing library: a page of shapes with its colours and pictures.
package com.tf.drawing;

/**
 * A top-level container: it resolves scheme colours and pictures for the shapes on it.
 */
public interface Sheet extends DrawingContainer {

    /** The theme colours used by the shapes on this sheet. */
    ColorScheme getColorScheme();

    /** The image store holding the pictures of this sheet's shapes. */
    DrawingComponent getDrawingComponent();
}
