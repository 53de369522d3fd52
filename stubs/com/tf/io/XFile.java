// Stand-in for the outside framework: a file of the framework's file system (here the local one).
package com.tf.io;

import java.io.File;

/**
 * A file, named by a path of the local file system.
 */
public class XFile extends File {
    private static final long serialVersionUID = 1L;

    public XFile(String path) {
        super(path);
    }
}
