// Stand-in for the outside drawing library: a text length in EMU (ST_TextCoordinate).
package com.tf.drawing.openxml.drawingml.simpletypes;

import com.tf.drawing.openxml.drawingml.defaultImpl.model.ValueHolder;

/**
 * A text length in EMU (ST_TextCoordinate).
 */
public class TextCoordinate extends ValueHolder<Integer> {
    public TextCoordinate(Integer value) {
        super(value);
    }
}
