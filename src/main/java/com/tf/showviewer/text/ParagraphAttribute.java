package com.tf.showviewer.text;

/**
 * The key of an attribute that applies to whole paragraphs.
 */
public final class ParagraphAttribute {

    private final String name;

    ParagraphAttribute(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
