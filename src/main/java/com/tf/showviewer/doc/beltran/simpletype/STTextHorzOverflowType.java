package com.tf.showviewer.doc.beltran.simpletype;

/**
 * Horizontal overflow of text in a cell (OOXML ST_TextHorzOverflowType).
 */
public enum STTextHorzOverflowType {
    Overflow("overflow"),
    Clip("clip");

    private final String value;

    STTextHorzOverflowType(String value) {
        this.value = value;
    }

    /**
     * Returns the constant of the given XML value, or null for an unknown value.
     */
    public static STTextHorzOverflowType fromValue(String value) {
        for (STTextHorzOverflowType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
