// Stand-in for the outside drawing library: a change of a shape's model.
package com.tf.drawing;

import java.util.Collections;
import java.util.Map;

/**
 * A change of one property of a shape, with the new value. A map value gives a multi change.
 */
public class ModelChangeEvent extends ChangeEvent {
    public ModelChangeEvent(Shape2 shape, PropertyKey type, Object value) {
        super(shape, type, value instanceof Map ? (Map) value : Collections.singletonMap(type, value));
    }
}
