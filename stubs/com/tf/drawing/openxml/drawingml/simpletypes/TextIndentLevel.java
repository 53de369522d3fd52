// Stand-in for the outside drawing library: a paragraph outline level 0..8 (ST_TextIndentLevelType).
package com.tf.drawing.openxml.drawingml.simpletypes;

import com.tf.drawing.openxml.drawingml.defaultImpl.model.ValueHolder;

/**
 * A paragraph outline level 0..8 (ST_TextIndentLevelType).
 */
public class TextIndentLevel extends ValueHolder<Integer> {
    public TextIndentLevel(Integer value) {
        super(value);
    }
}
