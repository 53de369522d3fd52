// Stand-in for the outside drawing library: an array-valued drawing property.
package com.tf.drawing.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements of an array property of an option record.
 */
public class PropertyArray {
    private final List<Object> elements;

    public PropertyArray(List<?> elements) {
        this.elements = new ArrayList<Object>(elements);
    }

    public int size() {
        return elements.size();
    }

    public Object get(int index) {
        return elements.get(index);
    }
}
