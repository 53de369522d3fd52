package com.tf.showviewer.text;

import java.awt.Rectangle;

/**
 * Computes where text goes in a frame, and caret places.
 */
public final class TextBoundsUtil {

    private TextBoundsUtil() {
    }

    /**
     * Gets the other end of the selection from the offset: the mark when the offset is the dot,
     * otherwise the dot.
     */
    public static Position getPosition(TextComponent t, int offset) {
        Caret caret = t.getCaret();
        int other = offset == caret.getDot() ? caret.getMark() : caret.getDot();
        return () -> other;
    }

    /**
     * Returns a copy of the bounds, to be changed freely.
     */
    public static Rectangle getBounds(Rectangle bounds) {
        return new Rectangle(bounds);
    }

    /**
     * Places a text box in a frame.
     *
     * @param frame      the frame (a cell or a shape's text area)
     * @param text       the text box; only its size is used
     * @param anchorType 0 top, 1 middle, 2 bottom; 3, 4, 5 the same with the text centred
     *                   across the frame
     * @param wrap       true when the text is wrapped to the frame, so it takes the frame's width
     *                   (its height for vertical text)
     * @param rotation   the text's rotation in degrees; a quarter turn swaps width and height
     * @param vertical   true for vertical text, whose top is the frame's right edge
     * @param keepInside true to keep the text's start inside the frame when it overflows
     * @return the text's box
     */
    public static Rectangle getTextBounds(Rectangle frame, Rectangle text, int anchorType, boolean wrap,
            int rotation, boolean vertical, boolean keepInside) {
        int width = text.width;
        int height = text.height;
        if (Math.abs(rotation) % 180 == 90) {
            width = text.height;
            height = text.width;
        }
        if (wrap) {
            if (vertical) {
                height = frame.height;
            } else {
                width = frame.width;
            }
        }
        int anchor = anchorType % 3;
        boolean centered = anchorType >= 3;
        Rectangle r = new Rectangle(frame.x, frame.y, width, height);
        if (vertical) {
            r.x = anchor == 0 ? frame.x + frame.width - width
                    : anchor == 1 ? frame.x + (frame.width - width) / 2 : frame.x;
            if (centered) {
                r.y = frame.y + (frame.height - height) / 2;
            }
            if (keepInside) {
                r.x = Math.min(r.x, frame.x + frame.width - width);
            }
        } else {
            r.y = anchor == 0 ? frame.y : anchor == 1 ? frame.y + (frame.height - height) / 2
                    : frame.y + frame.height - height;
            if (centered) {
                r.x = frame.x + (frame.width - width) / 2;
            }
            if (keepInside) {
                r.y = Math.max(r.y, frame.y);
            }
        }
        return r;
    }
}
