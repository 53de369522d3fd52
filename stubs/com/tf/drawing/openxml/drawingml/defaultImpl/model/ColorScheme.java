// Stand-in for the outside drawing library: the colour map of a master, layout or slide (p:clrMap, a:overrideClrMapping).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.ColorRef;
import com.tf.drawing.SchemeColor;

import java.util.EnumMap;
import java.util.Map;

/**
 * Maps the colour names that shapes use (bg1, tx1, bg2, tx2, accents, hyperlinks) to the theme
 * colours (lt1, dk1, lt2, dk2, ...). A name without a mapping stands for itself.
 */
public class ColorScheme {
    private final Map<SchemeColor, SchemeColor> mapping = new EnumMap<>(SchemeColor.class);

    /**
     * The theme colour that the given colour name stands for.
     */
    public SchemeColor map(ColorRef color) {
        SchemeColor mapped = mapping.get(color);
        return mapped != null ? mapped : (SchemeColor) color;
    }

    private void put(SchemeColor key, SchemeColor value) {
        if (value != null) {
            mapping.put(key, value);
        }
    }

    public void setBg1(SchemeColor value) {
        put(SchemeColor.bg1, value);
    }

    public void setTx1(SchemeColor value) {
        put(SchemeColor.tx1, value);
    }

    public void setBg2(SchemeColor value) {
        put(SchemeColor.bg2, value);
    }

    public void setTx2(SchemeColor value) {
        put(SchemeColor.tx2, value);
    }

    public void setAccent1(SchemeColor value) {
        put(SchemeColor.accent1, value);
    }

    public void setAccent2(SchemeColor value) {
        put(SchemeColor.accent2, value);
    }

    public void setAccent3(SchemeColor value) {
        put(SchemeColor.accent3, value);
    }

    public void setAccent4(SchemeColor value) {
        put(SchemeColor.accent4, value);
    }

    public void setAccent5(SchemeColor value) {
        put(SchemeColor.accent5, value);
    }

    public void setAccent6(SchemeColor value) {
        put(SchemeColor.accent6, value);
    }

    public void setHlink(SchemeColor value) {
        put(SchemeColor.hlink, value);
    }

    public void setFolHlink(SchemeColor value) {
        put(SchemeColor.folHlink, value);
    }
}
