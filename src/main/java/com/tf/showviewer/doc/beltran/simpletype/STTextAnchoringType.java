package com.tf.showviewer.doc.beltran.simpletype;

/**
 * Vertical anchoring of text in a cell (OOXML ST_TextAnchoringType).
 */
public enum STTextAnchoringType {
    Top("t"),
    Center("ctr"),
    Bottom("b"),
    Justified("just"),
    Distributed("dist");

    private final String value;

    STTextAnchoringType(String value) {
        this.value = value;
    }

    /**
     * Returns the constant of the given XML value, or null for an unknown value.
     */
    public static STTextAnchoringType fromValue(String value) {
        for (STTextAnchoringType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
