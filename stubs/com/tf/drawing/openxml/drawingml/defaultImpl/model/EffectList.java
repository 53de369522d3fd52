// Stand-in for the outside drawing library: an effect list (a:effectLst).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * The effects of an effect list that the viewer uses: its outer shadow.
 */
public class EffectList {
    private ShadowEffect outerShadow;

    /** The outer shadow, or null when the list has none. */
    public ShadowEffect getOuterShadow() {
        return outerShadow;
    }

    public void setOuterShadow(ShadowEffect outerShadow) {
        this.outerShadow = outerShadow;
    }
}
