// Stand-in for the outside drawing library: the DrawingML underline styles (ST_TextUnderlineType).
package com.tf.drawing.openxml.drawingml.simpletypes;

/**
 * Underline style of a text run.
 */
public enum UnderlineType {
    none, words, sng, dbl, heavy, dotted, dottedHeavy, dash, dashHeavy, dashLong, dashLongHeavy, dotDash,
    dotDashHeavy, dotDotDash, dotDotDashHeavy, wavy, wavyHeavy, wavyDbl;

    /**
     * Returns the style with the given XML name, or null for an unknown or missing name.
     */
    public static UnderlineType fromValue(String value) {
        for (UnderlineType type : values()) {
            if (type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
