package com.tf.showviewer.filter.exception;

/**
 * Thrown when a file is missing or is not a presentation package.
 */
public class InvalidFileException extends FilterException {

    public InvalidFileException() {
    }

    public InvalidFileException(Throwable cause) {
        super(cause);
    }
}
