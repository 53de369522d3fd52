/*
 * Checks that Settings falls back to every default when the stored file cannot be parsed. A
 * non-numeric part of the bounds drops the bounds and also the well-formed recent entry. The
 * user's settings file is saved first, then restored afterwards, or deleted if there was none.
 */
package com.tf.showviewer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** The settings store that jobs 3 and 12 keep across runs: a broken file gives the defaults. */
public class SettingsTest {

    @Test
    public void aBrokenFileGivesTheDefaults() throws Exception {
        File file = Settings.getFile();
        byte[] before = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        try {
            // Cleared before and after, so getDocumentState reads the file written here.
            Settings.clear();
            // ISO 8859-1 is the encoding Properties.load reads from a byte stream.
            Files.write(file.toPath(), "window.bounds=1,2,x,4\nrecent.0=/a.pptx\n".getBytes(StandardCharsets.ISO_8859_1));
            DocumentState broken = Settings.getDocumentState();
            assertNull(broken.getBounds());
            assertTrue(broken.isStatusBarVisible());
            assertEquals(0, broken.getRecentFileCount());
            // The default last directory is the home directory with a trailing separator.
            assertEquals(System.getProperty("user.home") + File.separator, broken.getLastDirectory());
        } finally {
            Settings.clear();
            if (before != null) {
                Files.write(file.toPath(), before);
            } else {
                file.delete();
            }
        }
    }
}
