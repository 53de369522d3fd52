package com.tf.showviewer.doc;

/**
 * A slide layout: it sits between the slides that use it and its master. Its layout part name
 * (getLayout) is its own part name, by which slides find it.
 */
public class SlideRef extends Slide {

    public SlideRef(ShowDocument document) {
        super(document);
    }

    @Override
    public boolean isLayout() {
        return true;
    }

    /**
     * A layout inherits from its master.
     */
    @Override
    protected Slide getParent() {
        return getDocument().getMaster(this);
    }
}
