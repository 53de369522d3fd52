// Stand-in for the outside drawing library: one value read from a DrawingML attribute or element choice.
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * Holds one parsed value: an attribute value or the chosen child of a choice element.
 *
 * @param <T> the value type
 */
public class ValueHolder<T> {
    private final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
