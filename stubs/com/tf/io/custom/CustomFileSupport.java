// Stand-in for the outside framework: which files the framework's file handling takes.
package com.tf.io.custom;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells which files the framework's file handling takes: local paths, and URIs with the
 * scheme {@code file}, {@code http}, {@code https} or {@code ftp}.
 */
public final class CustomFileSupport {

    /** A URI scheme; one letter before the colon is a drive, not a scheme. */
    private static final Pattern SCHEME = Pattern.compile("^([A-Za-z][A-Za-z0-9+.-]+):");

    private CustomFileSupport() {
    }

    /**
     * @param path a file path or URI
     * @return whether such a file can be opened
     */
    public static boolean isSupported(String path) {
        Matcher matcher = SCHEME.matcher(path);
        if (!matcher.find()) {
            return true;
        }
        String scheme = matcher.group(1).toLowerCase(Locale.ROOT);
        return scheme.equals("file") || scheme.equals("http") || scheme.equals("https")
                || scheme.equals("ftp");
    }
}
