// Stand-in for the outside drawing library: the twelve colours of a theme.
package com.tf.drawing;

import java.awt.Color;

/**
 * The theme colours dk1, lt1, dk2, lt2, accent1..6, hlink and folHlink. bg1, tx1, bg2 and tx2
 * resolve through the default colour map (lt1, dk1, lt2, dk2); callers with another map map the
 * name first.
 */
public class ColorScheme {
    private final DrawingColor[] colors = new DrawingColor[12];

    public ColorScheme() {
        Color[] defaults = {Color.black, Color.white, new Color(0x1F497D), new Color(0xEEECE1),
            new Color(0x4F81BD), new Color(0xC0504D), new Color(0x9BBB59), new Color(0x8064A2),
            new Color(0x4BACC6), new Color(0xF79646), new Color(0x0000FF), new Color(0x800080)};
        for (int i = 0; i < colors.length; i++) {
            colors[i] = new DrawingColor(defaults[i]);
        }
    }

    /** The colour of the reference, or null for a name that is not resolved here (phClr). */
    public DrawingColor getColor(ColorRef ref) {
        int index = ref.getIndex();
        if (index == SchemeColor.bg1.getIndex()) {
            index = SchemeColor.lt1.getIndex();
        } else if (index == SchemeColor.tx1.getIndex()) {
            index = SchemeColor.dk1.getIndex();
        } else if (index == SchemeColor.bg2.getIndex()) {
            index = SchemeColor.lt2.getIndex();
        } else if (index == SchemeColor.tx2.getIndex()) {
            index = SchemeColor.dk2.getIndex();
        }
        return index >= 0 && index < colors.length ? colors[index] : null;
    }

    public void setColor(ColorRef ref, DrawingColor color) {
        colors[ref.getIndex()] = color;
    }
}
