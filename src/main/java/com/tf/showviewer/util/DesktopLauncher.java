/*
 * Hands files, mail URIs and web URIs to java.awt.Desktop's open, mail and browse through one
 * shared instance, passing on the IOException when the desktop cannot carry the request out.
 */
package com.tf.showviewer.util;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;

/**
 * Opens files, mail addresses and web pages with the desktop's programs.
 */
public final class DesktopLauncher {

    private static final DesktopLauncher INSTANCE = new DesktopLauncher();

    private DesktopLauncher() {
    }

    public static DesktopLauncher getInstance() {
        return INSTANCE;
    }

    public void openFile(File file) throws IOException {
        Desktop.getDesktop().open(file);
    }

    public void openMailto(URI uri) throws IOException {
        Desktop.getDesktop().mail(uri);
    }

    public void openUri(URI uri) throws IOException {
        Desktop.getDesktop().browse(uri);
    }
}
