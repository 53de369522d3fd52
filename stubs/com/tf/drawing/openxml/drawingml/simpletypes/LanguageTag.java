// Stand-in for the outside drawing library: a language tag such as en-US (ST_TextLanguageID).
package com.tf.drawing.openxml.drawingml.simpletypes;

import com.tf.drawing.openxml.drawingml.defaultImpl.model.ValueHolder;

/**
 * A language tag such as en-US (ST_TextLanguageID).
 */
public class LanguageTag extends ValueHolder<String> {
    public LanguageTag(String value) {
        super(value);
    }
}
