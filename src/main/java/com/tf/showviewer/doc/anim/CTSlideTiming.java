package com.tf.showviewer.doc.anim;

/**
 * The timing element of a slide (p:timing): the tree of its animation nodes.
 */
public class CTSlideTiming extends DocElement {

    public CTSlideTiming(final String name) {
        super(name);
    }
}
