package com.tf.showviewer.doc;

import com.tf.showviewer.doc.anim.CTSlideTiming;

/**
 * The animation timing of a slide, as read from its p:timing element.
 */
public class SlideTimingInfo {

    private CTSlideTiming timing;

    public void setTiming(CTSlideTiming timing) {
        this.timing = timing;
    }
}
