/*
 * Sorts shapes by their model order, ascending, for ShapeUtils.sortShapesForDisplay.
 */
package com.tf.showviewer.util;

import com.tf.drawing.Shape2;

import java.util.Comparator;

/**
 * Compare the 'order' properties of model shapes.
 */
class ZOrderComparator implements Comparator {
    
    private ZOrderComparator() {}
    
    /**
     * A shape without a model counts as order -2, so it sorts before orders -1 and up.
     */
    public int compareOrder(final Shape2 s1, final Shape2 s2) {
        return ShapeUtils.getModelOrder(s1) - ShapeUtils.getModelOrder(s2);
    }
    
    public int compare(Object o1, Object o2) {
        return compareOrder((Shape2) o1, (Shape2) o2);
    }

    ZOrderComparator(AccessTag tag) {
        this();
    }
}
