package com.tf.showviewer.slideview;

/**
 * Where a slide is shown in a view of several slides: its position there.
 */
public class SlideHit {

    private final int index;

    public SlideHit(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
