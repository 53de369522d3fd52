package com.tf.showviewer.filter.event;

/**
 * An event of a filter while it reads a document.
 */
public class FilterEvent {

    private final int type;

    public FilterEvent(int type) {
        this.type = type;
    }

    /**
     * @return the event code: 5 reading starts, 6 the theme is read, 3 a slide is read, 4 reading ends
     */
    public int getType() {
        return type;
    }
}
