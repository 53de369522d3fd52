// Stand-in for the outside drawing library: the DrawingML tab stop alignments (ST_TextTabAlignType).
package com.tf.drawing.openxml.drawingml.simpletypes;

/**
 * Alignment of a tab stop.
 */
public enum TabAlignType {
    l, ctr, r, dec;

    /**
     * Returns the alignment with the given XML name, or null for an unknown or missing name.
     */
    public static TabAlignType fromValue(String value) {
        for (TabAlignType type : values()) {
            if (type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
