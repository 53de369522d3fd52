package com.tf.showviewer.filter.binary;

/**
 * A 32-bit integer value of a binary record.
 */
class IntValue {

    private final Integer value;

    IntValue(Integer value) {
        this.value = value;
    }

    Object getValue() {
        return value;
    }
}
