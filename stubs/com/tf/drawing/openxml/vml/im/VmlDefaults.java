// Stand-in for the outside drawing library: the default values of a VML drawing (o:shapedefaults).
package com.tf.drawing.openxml.vml.im;

import java.util.Map;

/**
 * Integer defaults of a VML drawing by attribute name (e.g. fillcolor, strokeweight).
 */
public class VmlDefaults {
    private final Map<String, Integer> values;

    public VmlDefaults(Map<String, Integer> values) {
        this.values = values;
    }

    /**
     * The value of the tag; throws when the drawing gives none.
     */
    public int getIntValue(String tag) {
        return values.get(tag);
    }
}
