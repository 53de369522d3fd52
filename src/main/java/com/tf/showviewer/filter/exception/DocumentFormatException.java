package com.tf.showviewer.filter.exception;

/**
 * Thrown when a package holds parts that do not form a presentation.
 */
public class DocumentFormatException extends FilterException {

    public DocumentFormatException() {
    }

    public DocumentFormatException(Throwable cause) {
        super(cause);
    }
}
