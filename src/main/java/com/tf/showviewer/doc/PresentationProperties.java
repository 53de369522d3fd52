/*
 * Holds the show options of a presentation, starting at no looping, no narration, animation shown,
 * timings used and numbering from 1 until the reader's setters replace them.
 */
package com.tf.showviewer.doc;

/**
 * Presentation-wide options (p:presentationPr and the presentation's first slide number).
 */
public class PresentationProperties {

    /**
     * The Boolean setters store null as given, so a later read cannot assume a value.
     */
    private Boolean loop = Boolean.FALSE;
    private Boolean showNarration = Boolean.FALSE;
    private Boolean showAnimation = Boolean.TRUE;
    private Boolean useTimings = Boolean.TRUE;
    /**
     * A plain int, so the number stays 1 unless set.
     */
    private int firstSlideNumber = 1;

    public void setLoop(Boolean loop) {
        this.loop = loop;
    }

    public void setShowNarration(Boolean showNarration) {
        this.showNarration = showNarration;
    }

    public void setShowAnimation(Boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    public void setUseTimings(Boolean useTimings) {
        this.useTimings = useTimings;
    }

    public void setFirstSlideNumber(int firstSlideNumber) {
        this.firstSlideNumber = firstSlideNumber;
    }
}
