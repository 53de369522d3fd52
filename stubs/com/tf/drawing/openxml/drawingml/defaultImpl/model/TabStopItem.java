// Stand-in for the outside drawing library: one tab stop of a paragraph (a:tab).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.simpletypes.TabAlignType;
import com.tf.drawing.openxml.drawingml.simpletypes.TextCoordinate;

/**
 * A tab stop: its position in EMU and its alignment.
 */
public class TabStopItem {
    private final TextCoordinate position;
    private final TabAlignType alignment;

    public TabStopItem(int position, TabAlignType alignment) {
        this.position = new TextCoordinate(position);
        this.alignment = alignment;
    }

    public TextCoordinate getPosition() {
        return position;
    }

    /** The alignment, null when the attribute is absent (left). */
    public TabAlignType getAlignment() {
        return alignment;
    }
}
