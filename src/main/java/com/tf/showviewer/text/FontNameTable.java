package com.tf.showviewer.text;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the fonts that text attributes refer to by number.
 */
public final class FontNameTable {

    private static final List<String> names = new ArrayList<String>();

    private FontNameTable() {
    }

    /**
     * Gets the number of the font, adding the name when it is not in the table yet.
     */
    public static synchronized int getFontIndex(String name) {
        int index = names.indexOf(name);
        if (index == -1) {
            names.add(name);
            index = names.size() - 1;
        }
        return index;
    }

    /**
     * Gets the name of the font of that number, or null for an unknown number.
     */
    public static synchronized String getFontName(int index) {
        return index >= 0 && index < names.size() ? names.get(index) : null;
    }
}
