package com.tf.showviewer.doc.beltran.simpletype;

/**
 * On, off or default for a table text style flag (OOXML ST_OnOffStyleType).
 */
public enum STOnOffStyleType {
    On("on"),
    Off("off"),
    Default("def");

    private final String value;

    STOnOffStyleType(String value) {
        this.value = value;
    }

    /**
     * Returns the constant of the given XML value, or null for an unknown value.
     */
    public static STOnOffStyleType fromValue(String value) {
        for (STOnOffStyleType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
