// Stand-in for the outside framework: font name helpers.
package com.tf.common.font;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;
import java.util.List;

import javax.swing.UIManager;

/**
 * Font name helpers over the fonts installed on the system.
 */
public final class FontUtil {

    private static List<String> families;

    private FontUtil() {
    }

    /**
     * @return the family of the user interface font
     */
    public static String getDefaultFontName() {
        Font font = UIManager.getFont("Label.font");
        return font != null ? font.getFamily() : Font.DIALOG;
    }

    /**
     * Gives the name to draw a font with: the name itself when such a font is installed (or it is
     * one of Java's logical fonts), else the user interface font.
     *
     * @param name a font family name
     * @return a font name that can be drawn with
     */
    public static synchronized String getFontName(String name) {
        if (families == null) {
            families = Arrays.asList(GraphicsEnvironment.getLocalGraphicsEnvironment()
                    .getAvailableFontFamilyNames());
        }
        return name != null && families.contains(name) ? name : getDefaultFontName();
    }
}
