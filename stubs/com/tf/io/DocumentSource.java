// Stand-in for the outside framework: where a document is read from.
package com.tf.io;

import java.io.File;

/**
 * Where a document is read from: a file of the local file system.
 */
public class DocumentSource {

    private final String path;

    /** @param path the path of the document's file */
    public DocumentSource(String path) {
        this.path = path;
    }

    public File getFile() {
        return new File(path);
    }
}
