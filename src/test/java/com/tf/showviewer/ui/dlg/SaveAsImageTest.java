package com.tf.showviewer.ui.dlg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;

import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 10: Ctrl+Shift+S (action 4) writes the current slide or all slides as image files into a folder. */
public class SaveAsImageTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savesCurrentSlideAsPngAndAllSlidesAsJpeg() throws Exception {
        ShowViewer viewer = ViewerFixture.start(ViewerFixture.SAMPLE);
        ViewerFixture.onEdt(() -> {
            viewer.getIBasePane().getEventHandler().setSelection(viewer.getShowDocument().getSlide(2));
            return null;
        });
        save(viewer, false, 0);
        assertArrayEquals(new String[] { "Slide3.png" }, folder.getRoot().list());
        save(viewer, true, 1);
        String[] names = folder.getRoot().list();
        Arrays.sort(names);
        assertArrayEquals(new String[] { "Slide1.jpg", "Slide2.jpg", "Slide3.jpg", "Slide3.png", "Slide4.jpg",
            "Slide5.jpg" }, names);
        for (String name : names) {
            BufferedImage image = ImageIO.read(new File(folder.getRoot(), name));
            assertEquals(name, 960, image.getWidth()); // 10 x 7.5 inch at 96 dpi
            assertEquals(name, 720, image.getHeight());
        }
        ViewerFixture.close(viewer);
    }

    /** Opens the dialog as the key does and saves into the folder: all slides or the current one, format 0 PNG / 1 JPEG. */
    private void save(ShowViewer viewer, boolean all, int format) throws Exception {
        ViewerFixture.perform(viewer, 4);
        JDialog dialog = ViewerFixture.waitForDialog();
        ViewerFixture.onEdt(() -> {
            Container content = dialog.getContentPane();
            ViewerFixture.find(content, JTextField.class).get(0).setText(folder.getRoot().getPath());
            ViewerFixture.find(content, JComboBox.class).get(0).setSelectedIndex(format);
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
