package com.tf.showviewer.doc.beltran.simpletype;

/**
 * Line end cap (OOXML ST_LineCap).
 */
public enum STLineCap {
    Round("rnd"),
    Square("sq"),
    Flat("flat");

    private final String value;

    STLineCap(String value) {
        this.value = value;
    }

    /**
     * Returns the constant of the given XML value, or null for an unknown value.
     */
    public static STLineCap fromValue(String value) {
        for (STLineCap type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
