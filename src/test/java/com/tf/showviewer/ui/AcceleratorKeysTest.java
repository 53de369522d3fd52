/*
 * Checks the accelerator property files of the three platforms and then the strokes that
 * ShowAcceleratorKeyFactory gives this platform's actions. Each file is loaded from the classpath,
 * and every comma-separated stroke in it must parse. The first file's key set becomes the
 * reference that the other files must match, and a few values are compared literally.
 */
package com.tf.showviewer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.tf.showviewer.action.ShowAcceleratorKeyFactory;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.InputStream;
import java.util.Properties;
import java.util.Set;

import javax.swing.KeyStroke;

import org.junit.Test;

/** The accelerator file of each platform, and this platform's file read into the actions' keys. */
public class AcceleratorKeysTest {

    @Test
    public void eachPlatformFileHoldsTheSameKeysAsValidStrokesAndThisOneReachesTheCommands() throws Exception {
        // Null until the first file is read; that file's key set becomes the reference.
        Set<Object> keys = null;
        for (String platform : new String[] { "Windows", "Linux", "Mac" }) {
            Properties file = new Properties();
            try (InputStream in = getClass().getResourceAsStream(
                    "/com/tf/showviewer/resources/ShowAcceleratorKey_" + platform + ".properties")) {
                file.load(in);
            }
            for (String key : file.stringPropertyNames()) {
                // A value may list several strokes separated by commas.
                // KeyStroke.getKeyStroke(String) returns null for text it cannot parse, which the
                // assertNotNull catches.
                for (String stroke : file.getProperty(key).split(",")) {
                    assertNotNull(platform + " " + key, KeyStroke.getKeyStroke(stroke.trim()));
                }
            }
            if (keys == null) {
                keys = file.keySet();
            }
            assertEquals(platform, keys, file.keySet());
            // The two properties are joined with a space so that one assertion checks both.
            assertEquals(platform, "PAGE_DOWN END", file.getProperty("IDAC_MISC_NEXTPAGE") + " "
                    + file.getProperty("IDAC_MISC_END"));
            assertEquals(platform, platform.equals("Mac") ? "meta O" : "ctrl O", file.getProperty("IDAC_OPEN"));
        }

        // this platform's file, as the actions get their keys from it
        int menu = ClipboardUtil.isMacPlatform() ? InputEvent.META_DOWN_MASK : InputEvent.CTRL_DOWN_MASK;
        // Each row holds an action number, a key code and modifiers. menu is META on a Mac and
        // CTRL elsewhere, and only the first stroke of each action is compared.
        int[][] expected = { { 1, KeyEvent.VK_O, menu }, { 11, KeyEvent.VK_P, menu },
            { 181, KeyEvent.VK_PAGE_UP, 0 }, { 182, KeyEvent.VK_PAGE_DOWN, 0 }, { 183, KeyEvent.VK_HOME, 0 },
            { 184, KeyEvent.VK_END, 0 }, { 185, KeyEvent.VK_UP, 0 }, { 186, KeyEvent.VK_DOWN, 0 },
            { 187, KeyEvent.VK_LEFT, 0 }, { 188, KeyEvent.VK_RIGHT, 0 }, { 111, KeyEvent.VK_F5, 0 },
            { 196, KeyEvent.VK_F5, InputEvent.SHIFT_DOWN_MASK },
            { 194, KeyEvent.VK_S, menu | InputEvent.ALT_DOWN_MASK } };
        for (int[] row : expected) {
            assertEquals("action " + row[0], KeyStroke.getKeyStroke(row[1], row[2]),
                    ShowAcceleratorKeyFactory.getKeyStrokes(row[0])[0]);
        }
    }
}
