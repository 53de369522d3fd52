// Stand-in for the outside drawing library: the DrawingML paragraph alignments (ST_TextAlignType).
package com.tf.drawing.openxml.drawingml.simpletypes;

/**
 * Horizontal alignment of a paragraph.
 */
public enum TextAlignType {
    l, ctr, r, just, justLow, dist, thaiDist;

    /**
     * Returns the alignment with the given XML name, or null for an unknown or missing name.
     */
    public static TextAlignType fromValue(String value) {
        for (TextAlignType type : values()) {
            if (type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
