package com.tf.showviewer.doc.beltran.simpletype;

/**
 * Width of a line end decoration (OOXML ST_LineEndWidth).
 */
public enum STLineEndWidth {
    Small("sm"),
    Medium("med"),
    Large("lg");

    private final String value;

    STLineEndWidth(String value) {
        this.value = value;
    }

    /**
     * Returns the constant of the given XML value, or null for an unknown value.
     */
    public static STLineEndWidth fromValue(String value) {
        for (STLineEndWidth type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
