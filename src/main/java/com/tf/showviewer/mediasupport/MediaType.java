package com.tf.showviewer.mediasupport;

import java.util.Arrays;
import java.util.List;

/**
 * The kind of media a media shape plays.
 */
public enum MediaType {
    Video,
    Audio;

    /** Extensions of container formats whose content needs a codec to be played. */
    private static final List<String> CODEC_EXTENSIONS = Arrays.asList(
            "avi", "asf", "wmv", "wma", "mpg", "mpeg", "mp4", "m4v", "mov", "mp3");

    /**
     * True when files with this extension (without the dot, any case) need a codec, so that a file
     * that cannot be played points to a missing codec rather than to a wrong file.
     */
    public static boolean isCodecExtension(String extension) {
        return CODEC_EXTENSIONS.contains(extension.toLowerCase());
    }
}
