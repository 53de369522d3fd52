// Stand-in for the outside drawing library: a view that paints one shape.
package com.tf.drawing;

import java.awt.Graphics;
import java.awt.Shape;

/**
 * A view that paints a shape (or a text) in device units.
 */
public interface DrawingContext {

    void paint(Graphics g);

    /** The painted area, in device units. */
    Shape getOutline();

    /** The editing state of the view, or null when it is not being edited. */
    ViewSelectionState getEditor();

    /** The shape this view paints. */
    Shape2 getModel();

    void dispose();
}
