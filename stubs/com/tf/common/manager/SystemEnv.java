// Stand-in for the outside framework: the environment the program runs in (its folders).
package com.tf.common.manager;

import java.io.File;

/**
 * The environment the program runs in.
 */
public final class SystemEnv {

    private static final SystemEnv current = new SystemEnv();

    private SystemEnv() {
    }

    public static SystemEnv getCurrent() {
        return current;
    }

    /** @return the folder for temporary files, ending with a separator */
    public String getTempDirectory() {
        String dir = System.getProperty("java.io.tmpdir");
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }
}
