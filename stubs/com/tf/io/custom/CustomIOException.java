// Stand-in for the outside framework: a file failure that the framework reports to the user with its own message.
package com.tf.io.custom;

import java.io.IOException;

/**
 * A file failure whose message is meant for the user.
 */
public class CustomIOException extends IOException {
    private static final long serialVersionUID = 1L;

    public CustomIOException(String message) {
        super(message);
    }
}
