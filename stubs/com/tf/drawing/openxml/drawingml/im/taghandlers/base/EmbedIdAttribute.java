// Stand-in for the outside drawing library: the relationship id (r:embed) of an embedded part.
package com.tf.drawing.openxml.drawingml.im.taghandlers.base;

import com.tf.drawing.openxml.drawingml.defaultImpl.model.ValueHolder;

/**
 * The value of an r:embed attribute: a relationship id of the part being read.
 */
public class EmbedIdAttribute extends ValueHolder<String> {
    public EmbedIdAttribute(String value) {
        super(value);
    }
}
