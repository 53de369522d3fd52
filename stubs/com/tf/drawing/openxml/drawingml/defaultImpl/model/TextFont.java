// Stand-in for the outside drawing library: a font of a text run (a:latin, a:ea, a:cs, a:sym, a:buFont).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * A font given by its typeface name. Theme fonts are written as "+mj-lt", "+mn-ea" and the like.
 */
public class TextFont {
    private final ValueHolder<String> typeface;

    public TextFont(String typeface) {
        this.typeface = new ValueHolder<>(typeface);
    }

    /** The typeface attribute. */
    public ValueHolder<String> getTypeface() {
        return typeface;
    }
}
