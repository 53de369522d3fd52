package com.tf.showviewer.filter.event;

import com.tf.showviewer.doc.Slide;

/**
 * A filter event that may carry the slide it is about.
 */
public class ShowFilterEvent extends FilterEvent {

    private final Slide slide;

    public ShowFilterEvent(int type, Slide slide) {
        super(type);
        this.slide = slide;
    }

    /**
     * @return the slide read, or null for events about the whole document
     */
    public Slide getSlide() {
        return slide;
    }
}
