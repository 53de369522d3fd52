// Stand-in for the outside framework: opens files and links with the desktop's programs.
package com.tf.common.util;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.regex.Pattern;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;

/**
 * Opens files and links with the programs of the desktop.
 */
public final class TFSystemUtil {

    /** A URI scheme; one letter before the colon is a drive, not a scheme. */
    private static final Pattern SCHEME = Pattern.compile("^[A-Za-z][A-Za-z0-9+.-]+:");

    private TFSystemUtil() {
    }

    /**
     * Opens a file with its program, or a URI (web page, mail address ...) with the browser or
     * mail program. Where Java has no desktop support, {@code xdg-open} is run.
     *
     * @param target a file path or a URI
     * @return whether it could be handed to a program
     */
    public static boolean open(String target) {
        boolean uri = SCHEME.matcher(target).find();
        try {
            if (Desktop.isDesktopSupported()) {
                Desktop desktop = Desktop.getDesktop();
                if (!uri && desktop.isSupported(Desktop.Action.OPEN)) {
                    desktop.open(new File(target));
                    return true;
                }
                if (uri && target.regionMatches(true, 0, "mailto:", 0, 7)
                        && desktop.isSupported(Desktop.Action.MAIL)) {
                    desktop.mail(new URI(target));
                    return true;
                }
                if (uri && desktop.isSupported(Desktop.Action.BROWSE)) {
                    desktop.browse(new URI(target));
                    return true;
                }
            }
            new ProcessBuilder("xdg-open", target).start();
            return true;
        } catch (IOException | java.net.URISyntaxException | RuntimeException e) {
            DebugLog.warn(DebugCategory.SHOW, "Cannot open " + target + ": " + e);
            return false;
        }
    }
}
