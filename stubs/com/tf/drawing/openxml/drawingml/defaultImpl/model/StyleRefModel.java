// Stand-in for the outside drawing library: a style matrix reference (a:lnRef, a:fillRef, a:effectRef, a:fontRef, p:bgRef).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.ColorChoice;

/**
 * A reference into the theme's format scheme: the style index (idx; for fontRef the font
 * collection: 1 major, 2 minor, 0 none) and the colour that replaces phClr in that style.
 */
public class StyleRefModel {
    private ValueHolder<Integer> index = new ValueHolder<>(0);
    private final ColorChoice color = new ColorChoice();

    /** The idx attribute. */
    public ValueHolder<Integer> getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = new ValueHolder<>(index);
    }

    /** The colour, filled while the element is read; unset when the element has no colour child. */
    public ColorChoice getColor() {
        return color;
    }
}
