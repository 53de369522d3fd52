// Stand-in for the outside framework: colour helpers.
package com.tf.common.awt;

import java.awt.Color;

/**
 * Colour helpers.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * Darkens a colour.
     *
     * @param color the colour
     * @param amount how much darker, from 0 (unchanged) to 1 (black)
     * @return the darker colour, with the same alpha
     */
    public static Color darken(Color color, float amount) {
        float keep = 1F - amount;
        return new Color(Math.round(color.getRed() * keep), Math.round(color.getGreen() * keep),
                Math.round(color.getBlue() * keep), color.getAlpha());
    }
}
