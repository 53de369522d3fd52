package com.tf.showviewer.text;

/**
 * Thrown when an offset or length does not fit the document.
 */
public class TextException extends Exception {

    public TextException(String message) {
        super(message);
    }
}
