// Stand-in for the outside drawing library: the DrawingML auto-number schemes (ST_TextAutonumberScheme) the viewer maps.
package com.tf.drawing.openxml.drawingml.simpletypes;

/**
 * The auto-number schemes that the viewer has a numbering code for. Other schemes read as null.
 */
public enum AutoNumberScheme {
    alphaLcPeriod, alphaUcPeriod, arabicParenR, arabicPeriod, romanUcPeriod, circleNumDbPlain, ea1JpnKorPeriod;

    /**
     * Returns the scheme with the given XML name, or null for a name that has no code here.
     */
    public static AutoNumberScheme fromValue(String value) {
        for (AutoNumberScheme scheme : values()) {
            if (scheme.name().equals(value)) {
                return scheme;
            }
        }
        return null;
    }
}
