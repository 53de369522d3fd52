package com.tf.showviewer.filter.binary;

/**
 * Four integers read together, such as the sides of a rectangle.
 */
final class QuadValue {

    private final Integer[] values;

    private QuadValue(Integer[] values) {
        this.values = values;
    }

    static QuadValue of(Integer[] values) {
        return new QuadValue(values);
    }
}
