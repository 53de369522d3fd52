package com.tf.showviewer.doc;

import java.io.File;
import java.net.URI;

/**
 * Where a document's file is: its path, and the folder, name and address derived from it. A new
 * document has no file; its path is then "".
 */
public class FileSpec {

    private String path = "";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public String getFileName() {
        return path.isEmpty() ? "" : new File(path).getName();
    }

    /**
     * Returns the folder of the file with a trailing separator, or "" without a file.
     */
    public String getDirectory() {
        if (path.isEmpty()) {
            return "";
        }
        File parent = new File(path).getAbsoluteFile().getParentFile();
        return parent == null ? "" : parent.getPath() + File.separator;
    }

    /**
     * Returns the file's address, or null without a file.
     */
    public URI getUri() {
        return path.isEmpty() ? null : new File(path).toURI();
    }

    /**
     * True when the file exists and cannot be written.
     */
    public boolean isReadOnly() {
        File file = new File(path);
        return !path.isEmpty() && file.exists() && !file.canWrite();
    }
}
