// Stand-in for the outside drawing library: a text size in hundredths of a point (ST_TextFontSize).
package com.tf.drawing.openxml.drawingml.simpletypes;

import com.tf.drawing.openxml.drawingml.defaultImpl.model.ValueHolder;

/**
 * A text size in hundredths of a point (ST_TextFontSize).
 */
public class FontSizeValue extends ValueHolder<Integer> {
    public FontSizeValue(Integer value) {
        super(value);
    }
}
