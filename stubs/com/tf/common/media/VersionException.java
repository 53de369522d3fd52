// Stand-in for the outside framework: the installed media library is too old.
package com.tf.common.media;

/**
 * The installed media library has another version than the one needed.
 */
public class VersionException extends MediaLibException {
    private static final long serialVersionUID = 1L;

    private final String library;
    private final String currentVersion;
    private final String requiredVersion;

    public VersionException(String library, String currentVersion, String requiredVersion) {
        super(library + " " + currentVersion + " found, " + requiredVersion + " needed", null);
        this.library = library;
        this.currentVersion = currentVersion;
        this.requiredVersion = requiredVersion;
    }

    public String getLibrary() {
        return library;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getRequiredVersion() {
        return requiredVersion;
    }
}
