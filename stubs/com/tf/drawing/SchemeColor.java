// Stand-in for the outside drawing library: the named colours of a colour scheme.
package com.tf.drawing;

/**
 * The colour names of a theme (DrawingML scheme colour values). The index of each name is its
 * position here: the twelve scheme colours first, then the names a colour map resolves (bg1,
 * tx1, bg2, tx2) and the placeholder colour.
 */
public enum SchemeColor implements ColorRef {
    dk1, lt1, dk2, lt2, accent1, accent2, accent3, accent4, accent5, accent6, hlink, folHlink,
    bg1, tx1, bg2, tx2, phClr;

    public int getIndex() {
        return ordinal();
    }

    /** The colour of the given name, or null for an unknown or null name. */
    public static SchemeColor fromValue(String value) {
        for (SchemeColor color : values()) {
            if (color.name().equals(value)) {
                return color;
            }
        }
        return null;
    }

    public static SchemeColor fromIndex(int index) {
        return index >= 0 && index < values().length ? values()[index] : null;
    }
}
