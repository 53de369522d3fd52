package com.tf.showviewer.text.outlineview;

/**
 * The result of a hit test in the outline: the offset of the bullet hit (-1 for none) and where
 * in its paragraph the point fell (0 at the start, 1 at the end, 2 elsewhere).
 */
public class OutlineHit {

    private int index = -1;
    private int kind;
    private boolean numbered;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    /**
     * Tests whether the bullet hit is a number.
     */
    public boolean isNumbered() {
        return numbered;
    }
}
