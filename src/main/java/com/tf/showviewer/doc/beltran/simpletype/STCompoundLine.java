package com.tf.showviewer.doc.beltran.simpletype;

/**
 * Compound line type (OOXML ST_CompoundLine).
 */
public enum STCompoundLine {
    SingleLine("sng", 0),
    DoubleLines("dbl", 1),
    ThickThinDoubleLines("thickThin", 2),
    ThinThickDoubleLines("thinThick", 3),
    ThinThickThinTripleLines("tri", 4);

    private final String value;
    private final int drawingValue;

    STCompoundLine(String value, int drawingValue) {
        this.value = value;
        this.drawingValue = drawingValue;
    }

    /**
     * Returns the constant of the given XML value, or null for an unknown value.
     */
    public static STCompoundLine fromValue(String value) {
        for (STCompoundLine type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the compound line style code of the drawing library's line format.
     */
    public Integer toDrawingConstantValue() {
        return drawingValue;
    }
}
