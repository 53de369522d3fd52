package com.tf.showviewer.text;

/**
 * Thrown when an offset or length does not fit the document.
 */
public class TextException extends Exception {

    private final int offset;

    public TextException(String message, int offset) {
        super(message);
        this.offset = offset;
    }

    /**
     * Gets the offset that was refused.
     */
    public int getOffset() {
        return offset;
    }
}
