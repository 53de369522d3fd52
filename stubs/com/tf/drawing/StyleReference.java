// Stand-in for the outside drawing library: a reference to a theme style with its colour.
package com.tf.drawing;

/**
 * Refers to an entry of the theme's style lists by index, with the colour (and alpha, 0..255)
 * that replaces the style's placeholder colour.
 */
public class StyleReference {
    private int index;
    private DrawingColor color;
    private int alpha = 255;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setColor(DrawingColor color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
