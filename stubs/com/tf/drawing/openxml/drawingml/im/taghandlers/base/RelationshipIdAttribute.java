// Stand-in for the outside drawing library: the relationship id (r:id) of a hyperlink.
package com.tf.drawing.openxml.drawingml.im.taghandlers.base;

import com.tf.drawing.openxml.drawingml.defaultImpl.model.ValueHolder;

/**
 * The value of an r:id attribute: a relationship id of the part being read.
 */
public class RelationshipIdAttribute extends ValueHolder<String> {
    public RelationshipIdAttribute(String value) {
        super(value);
    }
}
