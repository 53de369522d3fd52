package com.tf.showviewer.doc.anim;

/**
 * The transition element of a slide (p:transition) with its attributes (spd, advClick,
 * advTm) and its effect child.
 */
public class CTSlideTransition extends DocElement {

    public CTSlideTransition(final String name) {
        super(name);
    }
}
