package com.tf.showviewer.doc.beltran.simpletype;

/**
 * Length of a line end decoration (OOXML ST_LineEndLength).
 */
public enum STLineEndLength {
    Small("sm"),
    Medium("med"),
    Large("lg");

    private final String value;

    STLineEndLength(String value) {
        this.value = value;
    }

    /**
     * Returns the constant of the given XML value, or null for an unknown value.
     */
    public static STLineEndLength fromValue(String value) {
        for (STLineEndLength type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
