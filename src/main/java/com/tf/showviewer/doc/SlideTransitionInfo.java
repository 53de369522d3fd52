package com.tf.showviewer.doc;

import com.tf.showviewer.doc.anim.CTSlideTransition;
import com.tf.showviewer.doc.anim.CTTransitionSoundAction;

/**
 * The transition to a slide, as read from its p:transition element, and the sound played with it.
 */
public class SlideTransitionInfo {

    private CTSlideTransition transition;
    private CTTransitionSoundAction soundAction;

    public void setTransition(CTSlideTransition transition) {
        this.transition = transition;
    }

    public void setSoundAction(CTTransitionSoundAction soundAction) {
        this.soundAction = soundAction;
    }
}
