// Stand-in for the outside drawing library: a change of a model, as views receive it.
package com.tf.drawing;

import java.util.Collections;
import java.util.Map;

/**
 * A change of one property (getType) or of several at once (type Shape2.MULTI_CHANGE, with the
 * changed keys and values in getProperties).
 */
public class ChangeEvent {
    private final PropertyKey type;
    private final Map properties;

    public ChangeEvent(Object source, PropertyKey type, Map properties) {
        this.type = type;
        this.properties = properties == null ? Collections.EMPTY_MAP : properties;
    }

    public PropertyKey getType() {
        return type;
    }

    public Map getProperties() {
        return properties;
    }
}
