package com.tf.showviewer.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The tab stops of a paragraph, ordered by position.
 */
public class TabSet {

    private final List<TabStop> stops;

    public TabSet(List<TabStop> stops) {
        this.stops = new ArrayList<TabStop>(stops);
        Collections.sort(this.stops, new Comparator<TabStop>() {
            public int compare(TabStop a, TabStop b) {
                return Float.compare(a.getPosition(), b.getPosition());
            }
        });
    }

    /**
     * Gets the first tab stop after the position, or null.
     */
    public TabStop getTabAfter(float position) {
        for (TabStop stop : stops) {
            if (stop.getPosition() > position) {
                return stop;
            }
        }
        return null;
    }
}
