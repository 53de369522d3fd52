package com.tf.showviewer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/** The settings store that jobs 3 and 12 keep across runs: written, read back, and a broken file. */
public class SettingsTest {

    @Test
    public void settingsAreWrittenAndReadBackAndABrokenFileGivesTheDefaults() throws Exception {
        File file = Settings.getFile();
        byte[] before = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        String folder = File.separator + "talks" + File.separator;
        try {
            DocumentState state = Settings.getDocumentState();
            state.setBounds(new Rectangle(10, 20, 800, 600));
            state.setStatusBarVisible(false);
            state.getRecentFiles().clear();
            state.getRecentFiles().add(folder + "new.pptx");
            state.getRecentFiles().add(File.separator + "old.pptx");
            Settings.clear();

            DocumentState read = Settings.getDocumentState();
            assertNotSame(state, read);
            assertEquals(new Rectangle(10, 20, 800, 600), read.getBounds());
            assertFalse(read.isStatusBarVisible());
            assertEquals(Arrays.asList(folder + "new.pptx", File.separator + "old.pptx"), read.getRecentFiles());
            assertEquals(folder, read.getLastDirectory());

            Settings.clear();
            Files.write(file.toPath(), "window.bounds=1,2,x,4\nrecent.0=/a.pptx\n".getBytes(StandardCharsets.ISO_8859_1));
            DocumentState broken = Settings.getDocumentState();
            assertNull(broken.getBounds());
            assertTrue(broken.isStatusBarVisible());
            assertEquals(0, broken.getRecentFileCount());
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
