// Stand-in for the outside drawing library: how the text of a shape is laid out.
package com.tf.drawing;

import java.awt.Insets;

/**
 * Text layout of a shape. Anchor: 0 top, 1 middle, 2 bottom, 3..5 the same centred horizontally,
 * 6..9 further forms of top/bottom. Direction: 0 horizontal, other values vertical. Insets in
 * model units (default 144 left and right, 72 top and bottom).
 */
public class TextFormat {
    private int anchor;
    private int direction;
    private Insets insets = new Insets(72, 144, 72, 144);
    private boolean autoSize;
    private boolean autoSizeLocked;

    public int getAnchor() {
        return anchor;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public int getDirection() {
        return direction;
    }

    public Insets getInsets() {
        return insets;
    }

    /** Whether the shape grows to fit its text. */
    public boolean isAutoSize() {
        return autoSize;
    }

    public void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
    }

    /** Whether autoSize was fixed by the document and must not be switched by the program. */
    public boolean isAutoSizeLocked() {
        return autoSizeLocked;
    }
}
