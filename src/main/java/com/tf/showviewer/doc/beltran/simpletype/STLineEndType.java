package com.tf.showviewer.doc.beltran.simpletype;

/**
 * Kind of line end decoration (OOXML ST_LineEndType).
 */
public enum STLineEndType {
    None("none"),
    Triangle("triangle"),
    Stealth("stealth"),
    Diamond("diamond"),
    Oval("oval"),
    Arrow("arrow");

    private final String value;

    STLineEndType(String value) {
        this.value = value;
    }

    /**
     * Returns the constant of the given XML value, or null for an unknown value.
     */
    public static STLineEndType fromValue(String value) {
        for (STLineEndType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
