package com.tf.showviewer.text;

/**
 * A tab stop of a paragraph.
 */
public class TabStop {

    /** Alignment values, as the reader maps them. */
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int ALIGN_DECIMAL = 3;

    private final float position;
    private final int alignment;

    /**
     * @param position  the position from the paragraph's left edge, in 1/1440 inch
     * @param alignment one of the ALIGN_ values
     */
    public TabStop(float position, int alignment) {
        this.position = position;
        this.alignment = alignment;
    }

    public float getPosition() {
        return position;
    }
}
