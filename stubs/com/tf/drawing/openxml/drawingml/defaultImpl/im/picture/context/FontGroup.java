// Stand-in for the outside drawing library: the theme font references (+mj-lt, +mn-ea, ...).
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

/**
 * The six fonts of a theme's font scheme: major (headings) and minor (body) fonts, each for
 * Latin, East Asian and complex script text. DrawingML names them "+mj-lt", "+mn-ea" and so on.
 * Their font numbers lie above those of a document's font table (from {@link #FIRST_FONT_NUMBER}),
 * so that text attributes can hold either.
 */
public enum FontGroup {
    MAJOR_LATIN("+mj-lt"), MAJOR_EAST_ASIAN("+mj-ea"), MAJOR_COMPLEX_SCRIPT("+mj-cs"),
    MINOR_LATIN("+mn-lt"), MINOR_EAST_ASIAN("+mn-ea"), MINOR_COMPLEX_SCRIPT("+mn-cs");

    /** The font number of the first group. */
    public static final int FIRST_FONT_NUMBER = 0x10000;

    private final String reference;

    FontGroup(String reference) {
        this.reference = reference;
    }

    public int getFontNumber() {
        return FIRST_FONT_NUMBER + ordinal();
    }

    /** The group a typeface refers to, or null for a plain font name. */
    public static FontGroup fromFontName(String fontName) {
        for (FontGroup group : values()) {
            if (group.reference.equals(fontName)) {
                return group;
            }
        }
        return null;
    }

    /**
     * The body font for text of the given language tag (e.g. "ja-JP"): East Asian for Chinese,
     * Japanese and Korean, complex script for right-to-left and Indic scripts, Latin otherwise.
     */
    public static FontGroup fromLanguage(String language) {
        String code = language.split("-")[0];
        switch (code) {
            case "zh": case "ja": case "ko":
                return MINOR_EAST_ASIAN;
            case "ar": case "he": case "fa": case "ur": case "yi": case "th": case "hi": case "bn": case "ta":
            case "te": case "gu": case "kn": case "ml": case "mr": case "pa": case "sa":
                return MINOR_COMPLEX_SCRIPT;
            default:
                return MINOR_LATIN;
        }
    }
}
