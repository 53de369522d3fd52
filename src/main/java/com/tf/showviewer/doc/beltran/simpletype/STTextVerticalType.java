package com.tf.showviewer.doc.beltran.simpletype;

/**
 * Direction of text in a cell (OOXML ST_TextVerticalType).
 */
public enum STTextVerticalType {
    Horizontal("horz", 0),
    Vertical("vert", 1),
    Vertical270("vert270", 2),
    WordArtVertical("wordArtVert", 5),
    EastAsianVertical("eaVert", 1),
    MongolianVertical("mongolianVert", 1),
    WordArtVerticalRtl("wordArtVertRtl", 5);

    private final String value;
    private final int ppt2003Value;

    STTextVerticalType(String value, int ppt2003Value) {
        this.value = value;
        this.ppt2003Value = ppt2003Value;
    }

    /**
     * Returns the constant of the given XML value, or null for an unknown value.
     */
    public static STTextVerticalType fromValue(String value) {
        for (STTextVerticalType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the text direction code of the binary format: 0 horizontal, 1 top to bottom,
     * 2 bottom to top, 5 stacked.
     */
    public int getPPT2003Value() {
        return ppt2003Value;
    }
}
