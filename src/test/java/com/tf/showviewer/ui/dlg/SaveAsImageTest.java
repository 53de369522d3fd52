/*
 * Starts its own viewer, makes the third slide current, checks the File menu's labels, then saves
 * twice into one temporary folder: the current slide as PNG through the menu item, and every slide
 * as JPEG through the menu shortcut with Shift and S. Each save posts the opening action to the
 * event queue, waits for the dialog, fills folder, format and range on the EDT, clicks OK and
 * waits until the dialog is gone. The folder then must hold both sets of files, each decoding to
 * 960 by 720 pixels.
 */
package com.tf.showviewer.ui.dlg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;

import com.tf.showviewer.documentview.editor.EditorComponent;

import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * File > Save as Image and Ctrl+Shift+S write the current slide or all slides as image
 * files into a folder.
 */
public class SaveAsImageTest {

    /**
     * A new folder for the test, removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savesCurrentSlideAsPngAndAllSlidesAsJpeg() throws Exception {
        ShowViewer viewer = ViewerFixture.start(ViewerFixture.SAMPLE);
        ViewerFixture.onEdt(() -> {
            // Slide index 2 is the third slide, so the single file is named Slide3 (names are
            // one-based).
            viewer.getIBasePane().getEventHandler().setSelection(viewer.getShowDocument().getSlide(2));
            return null;
        });
        JMenu file = viewer.getKongWindow().getJMenuBar().getMenu(0);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < file.getItemCount(); i++) {
            // Separators come back as null items and are skipped.
            if (file.getItem(i) != null) {
                items.add(file.getItem(i).getText());
            }
        }
        assertEquals(Arrays.asList("Open...", "Save as Image...", "Print...", "Recent Files", "Exit"), items);
        save(viewer, false, 0, () -> file.getItem(1).doClick());
        assertArrayEquals(new String[] { "Slide3.png" }, folder.getRoot().list());
        JComponent view = ViewerFixture.find(viewer, EditorComponent.class).get(0);
        // Ctrl on most platforms, Command on macOS.
        int menuKey = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
        // Dispatches through the editor's key bindings as if typed, with no need for real focus.
        save(viewer, true, 1, () -> SwingUtilities.processKeyBindings(new KeyEvent(view, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), menuKey | InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_S, KeyEvent.CHAR_UNDEFINED)));
        String[] names = folder.getRoot().list();
        Arrays.sort(names);
        // The earlier PNG stays beside the five JPEGs.
        assertArrayEquals(new String[] { "Slide1.jpg", "Slide2.jpg", "Slide3.jpg", "Slide3.png", "Slide4.jpg",
            "Slide5.jpg" }, names);
        for (String name : names) {
            BufferedImage image = ImageIO.read(new File(folder.getRoot(), name));
            assertEquals(name, 960, image.getWidth()); // 10 x 7.5 inch at 96 dpi
            assertEquals(name, 720, image.getHeight());
        }
        ViewerFixture.close(viewer);
    }

    /** Opens the dialog by the given way and saves into the folder: all slides or the current one, format 0 PNG / 1 JPEG. */
    private void save(ShowViewer viewer, boolean all, int format, Runnable open) throws Exception {
        // Posted rather than run, so the test thread stays free to find the dialog even if opening
        // it blocks until it closes.
        EventQueue.invokeLater(open);
        JDialog dialog = ViewerFixture.waitForDialog();
        ViewerFixture.onEdt(() -> {
            Container content = dialog.getContentPane();
            ViewerFixture.find(content, JTextField.class).get(0).setText(folder.getRoot().getPath());
            ViewerFixture.find(content, JComboBox.class).get(0).setSelectedIndex(format);
            // Radio 0 saves the current slide, 1 all slides.
            ViewerFixture.find(content, JRadioButton.class).get(all ? 1 : 0).setSelected(true);
            for (JButton button : ViewerFixture.find(content, JButton.class)) {
                if (button.getText().equals(UIManager.getString("OptionPane.okButtonText"))) {
                    button.doClick();
                }
            }
            return null;
        });
        ViewerFixture.waitFor(() -> !dialog.isShowing());
    }
}
