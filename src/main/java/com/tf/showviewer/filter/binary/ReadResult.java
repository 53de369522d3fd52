package com.tf.showviewer.filter.binary;

/**
 * A value read from a binary buffer with the number of bytes it took.
 */
final class ReadResult {

    private final Object value;

    private final int length;

    private ReadResult(Object value, int length) {
        this.value = value;
        this.length = length;
    }

    static ReadResult of(Object value, int length) {
        return new ReadResult(value, length);
    }

    Object getValue() {
        return value;
    }

    int getLength() {
        return length;
    }
}
