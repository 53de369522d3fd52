// Stand-in for the outside drawing library: a solid fill colour.
package com.tf.drawing;

import java.awt.Color;

/**
 * A solid colour given as a fill (a DrawingColor).
 */
public class SolidFill extends DrawingColor {

    public SolidFill(Color color) {
        super(color);
    }
}
