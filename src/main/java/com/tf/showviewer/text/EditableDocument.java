package com.tf.showviewer.text;

/**
 * A document whose paragraph attributes can be changed.
 */
public interface EditableDocument extends Document2 {

    /**
     * Applies attributes to every paragraph that the range touches.
     *
     * @param offset  start of the range
     * @param length  length of the range
     * @param attrs   the attributes
     * @param replace true to drop the paragraphs' old attributes first
     */
    public void setParagraphAttributes(int offset, int length, AttributeSet attrs, boolean replace);
}
