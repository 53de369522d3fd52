package com.tf.showviewer.common;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Keeps the one DocumentState of the program, read from and saved to
 * ~/.showviewer/settings.properties (the system property showviewer.settings names another file).
 */
public final class Settings {

    private static DocumentState state;

    private Settings() {
    }

    static File getFile() {
        String path = System.getProperty("showviewer.settings");
        if (path == null) {
            path = System.getProperty("user.home") + File.separator + ".showviewer" + File.separator
                    + "settings.properties";
        }
        return new File(path);
    }

    /**
     * @return the settings, read from the file on first use
     */
    public static synchronized DocumentState getDocumentState() {
        if (state == null) {
            Properties values = new Properties();
            File file = getFile();
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    values.load(in);
                } catch (IOException | RuntimeException e) {
                    DebugLog.warn(DebugCategory.SHOW, "Settings not read: " + e);
                }
            }
            try {
                state = new DocumentState(values);
            } catch (RuntimeException e) {
                DebugLog.warn(DebugCategory.SHOW, "Settings not understood: " + e);
                state = new DocumentState(new Properties());
            }
        }
        return state;
    }

    /**
     * Writes the settings to the file.
     */
    public static synchronized void save() {
        File file = getFile();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            getDocumentState().toProperties().store(out, "Show viewer settings");
        } catch (IOException e) {
            DebugLog.warn(DebugCategory.SHOW, "Settings not saved: " + e);
        }
    }

    /**
     * Saves the settings and lets the next use read them from the file again, so a new window
     * starts from the saved state.
     */
    public static synchronized void clear() {
        if (state != null) {
            save();
            state = null;
        }
    }
}
