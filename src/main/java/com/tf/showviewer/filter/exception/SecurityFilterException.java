package com.tf.showviewer.filter.exception;

/**
 * Thrown when reading a file is refused by the security manager.
 */
public class SecurityFilterException extends FilterException {

    public SecurityFilterException() {
    }

    public SecurityFilterException(Throwable cause) {
        super(cause);
    }
}
