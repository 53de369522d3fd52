package com.tf.showviewer.slideview;

import com.tf.showviewer.doc.Slide;

/**
 * Where a slide is shown in a view of several slides: the slide and its position there.
 */
public class SlideHit {

    private final Slide slide;

    private final int index;

    public SlideHit(Slide slide, int index) {
        this.slide = slide;
        this.index = index;
    }

    public Slide getSlide() {
        return slide;
    }

    public int getIndex() {
        return index;
    }
}
