package com.tf.showviewer.filter.exception;

/**
 * Thrown when a document cannot be read.
 */
public class FilterException extends Exception {

    public FilterException() {
    }

    public FilterException(Throwable cause) {
        super(cause);
    }
}
