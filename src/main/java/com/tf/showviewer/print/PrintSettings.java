package com.tf.showviewer.print;

import java.util.HashMap;
import java.util.Map;

/**
 * The choices of a print job that the print dialog passes on to the page builders, such as the
 * handout layout. A value that was never set reads as 0.
 */
public class PrintSettings {

    /** number of slides on a handout page */
    public static final String SLIDES_PER_PAGE = "slidesPerPage";

    /** number of slides in a row of a handout page */
    public static final String SLIDES_PER_ROW = "slidesPerRow";

    private final Map<String, Integer> values = new HashMap<String, Integer>();

    public int getInt(String key) {
        Integer value = values.get(key);
        return value == null ? 0 : value.intValue();
    }

    public void setInt(String key, int value) {
        values.put(key, Integer.valueOf(value));
    }
}
