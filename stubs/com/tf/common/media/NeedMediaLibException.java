// Stand-in for the outside framework: the media library (or a native part of it) is missing.
package com.tf.common.media;

/**
 * A medium needs a library that is not installed; the cause tells what failed to load.
 */
public class NeedMediaLibException extends MediaLibException {
    private static final long serialVersionUID = 1L;

    private final String library;

    public NeedMediaLibException(String library, Throwable cause) {
        super("media library missing: " + library, cause);
        this.library = library;
    }

    /** @return the name of the missing library */
    public String getLibrary() {
        return library;
    }
}
