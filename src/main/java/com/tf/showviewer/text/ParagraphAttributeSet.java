package com.tf.showviewer.text;

/**
 * An attribute set for paragraphs.
 */
public class ParagraphAttributeSet extends SimpleAttributeSet {

    public ParagraphAttributeSet() {
    }

    /**
     * Creates a set holding a copy of the attributes defined locally in the source.
     */
    public ParagraphAttributeSet(AttributeSet source) {
        super(source);
    }
}
