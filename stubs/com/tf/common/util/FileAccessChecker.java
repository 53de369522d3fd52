// Stand-in for the outside framework: checks whether files can still be reached.
package com.tf.common.util;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Checks whether files can still be reached. It manages local files; files given by a URI of
 * another scheme than {@code file} are not checked.
 */
public final class FileAccessChecker {

    /** A URI scheme; one letter before the colon is a drive, not a scheme. */
    private static final Pattern SCHEME = Pattern.compile("^[A-Za-z][A-Za-z0-9+.-]+:");

    private FileAccessChecker() {
    }

    /** @return whether the file is a local one, whose access this class checks */
    public static boolean isManaged(String path) {
        return !SCHEME.matcher(path).find();
    }

    /** @return whether the local file exists and can be read */
    public static boolean isAccessible(String path) {
        File file = new File(path);
        return file.isFile() && file.canRead();
    }
}
