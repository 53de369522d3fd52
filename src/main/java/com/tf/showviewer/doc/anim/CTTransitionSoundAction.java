package com.tf.showviewer.doc.anim;

/**
 * The sound action of a slide transition (p:sndAc): start or stop a sound.
 */
public class CTTransitionSoundAction extends DocElement {

    public CTTransitionSoundAction(final String name) {
        super(name);
    }
}
