package com.tf.showviewer.doc.beltran.simpletype;

/**
 * Alignment of a line on its path (OOXML ST_PenAlignment).
 */
public enum STPenAlignment {
    Center("ctr"),
    Inset("in");

    private final String value;

    STPenAlignment(String value) {
        this.value = value;
    }

    /**
     * Returns the constant of the given XML value, or null for an unknown value.
     */
    public static STPenAlignment fromValue(String value) {
        for (STPenAlignment type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
