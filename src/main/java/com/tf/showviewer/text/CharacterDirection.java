package com.tf.showviewer.text;

import java.util.Locale;

/**
 * The writing direction of a typed character, named by the language it belongs to.
 */
public final class CharacterDirection {

    private final String name;

    private CharacterDirection(String name) {
        this.name = name;
    }

    /**
     * Tests whether the character is written right to left.
     */
    public static boolean isRtl(char c) {
        byte d = Character.getDirectionality(c);
        return d == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                || d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING
                || d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE;
    }

    /**
     * Gives the direction of a character typed in the given input locale: right-to-left
     * characters are named by their script's language (Hebrew or Arabic), others by the locale.
     */
    public static CharacterDirection resolve(boolean rtl, Locale locale, char c) {
        if (rtl) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
            if (block == Character.UnicodeBlock.HEBREW) {
                return new CharacterDirection("he_IL");
            }
            return new CharacterDirection("ar_SA");
        }
        return new CharacterDirection(locale == null ? Locale.getDefault().toString() : locale.toString());
    }

    /**
     * Gets the name of the language, as a locale name like "en_US".
     */
    public String getName() {
        return name;
    }
}
