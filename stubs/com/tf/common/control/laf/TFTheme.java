// Stand-in for the outside framework: colours of the look and feel.
package com.tf.common.control.laf;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * Colours of the program's look, taken from the Swing look and feel.
 */
public final class TFTheme {

    private TFTheme() {
    }

    /**
     * @return the colour of component borders
     */
    public static Color getBorderColor() {
        Color color = UIManager.getColor("controlShadow");
        return color != null ? color : Color.GRAY;
    }
}
