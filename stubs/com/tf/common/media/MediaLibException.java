// Stand-in for the outside framework: a failure of the media library.
package com.tf.common.media;

/**
 * The media library failed to load or play a medium.
 */
public class MediaLibException extends Exception {
    private static final long serialVersionUID = 1L;

    public MediaLibException(String message, Throwable cause) {
        super(message, cause);
    }
}
