/*
 * Opens three viewers on copies of one sample and checks the Window menu: it must list them by
 * file name, and its items and the next/previous window actions must bring the right window to the
 * front. The windows share one place on screen, so the front window is found by comparing what the
 * screen shows with each window's own off-screen painting on a sparse grid of pixels.
 */
package com.tf.showviewer;

import static com.tf.showviewer.ViewerFixture.closeAll;
import static com.tf.showviewer.ViewerFixture.onEdt;
import static com.tf.showviewer.ViewerFixture.perform;
import static com.tf.showviewer.ViewerFixture.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Several documents in several windows, the Window menu and next/previous window. */
public class WindowsTest {

    /**
     * Holds the copies; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    @After
    public void closeWindows() throws Exception {
        closeAll();
    }

    @Test
    public void windowMenuAndNextPreviousWindowBringTheirWindowToFront() throws Exception {
        ShowViewer first = start(ViewerFixture.SAMPLE);
        // Copies under other names, so each window's menu entry carries its own name.
        ShowViewer second = start(copy("second.pptx"));
        ShowViewer third = start(copy("third.pptx"));
        ShowViewer[] all = {first, second, third};
        // one place for all, so the window in front hides the others; each shows another slide
        onEdt(() -> {
            Rectangle bounds = first.getKongWindow().getBounds();
            for (int i = 0; i < all.length; i++) {
                all[i].getKongWindow().setBounds(bounds);
                // Window i shows slide 2*i, that is slides 0, 2 and 4, so the three paintings
                // differ.
                all[i].getIBasePane().getEventHandler().setSelection(all[i].getShowDocument().getSlide(2 * i));
            }
            return null;
        });

        JMenu menu = first.getShowMenu().getWindowMenu();
        List<String> entries = onEdt(() -> {
            // Opens the menu before reading its items, as a user would.
            menu.setSelected(true);
            List<String> texts = new ArrayList<>();
            for (Component item : menu.getMenuComponents()) {
                texts.add(((JMenuItem) item).getText());
            }
            return texts;
        });
        // The entries must appear by file name only, in the order the windows were opened.
        assertEquals(Arrays.asList("sample.pptx", "second.pptx", "third.pptx"), entries);
        onEdt(() -> {
            ((JMenuItem) menu.getMenuComponent(0)).doClick();
            // Closes the menu again, so its popup does not cover the windows during the screen
            // comparison.
            menu.setSelected(false);
            return null;
        });
        assertInFront(first, all);

        // perform queues the action, so assertInFront polls until the screen catches up. Action
        // 189 must go from the first window to the second, and action 190 must go back.
        perform(first, 189);
        assertInFront(second, all);
        perform(second, 190);
        assertInFront(first, all);
    }

    /**
     * Copies the sample under the given name into the temporary folder and returns its path.
     * Files.copy fails if the name already exists, so each name is used once per test.
     */
    private String copy(String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.copy(new File(ViewerFixture.SAMPLE).toPath(), file.toPath());
        return file.getPath();
    }

    /**
     * Waits until the screen shows, where the windows lie, the expected window's own painting
     * better than any other window's.
     */
    private static void assertInFront(ShowViewer expected, ShowViewer[] all) throws Exception {
        // Robot needs a real screen; in a headless environment its constructor throws.
        Robot robot = new Robot();
        long end = System.currentTimeMillis() + 20000;
        ShowViewer front = null;
        // Polls every 100 ms for up to 20 s. front is the best match of the latest pass, and the
        // loop ends as soon as that is the expected viewer.
        while (front != expected && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            int best = -1;
            for (ShowViewer viewer : all) {
                JRootPane root = viewer.getKongWindow().getRootPane();
                BufferedImage own = onEdt(() -> {
                    BufferedImage image = new BufferedImage(root.getWidth(), root.getHeight(),
                            BufferedImage.TYPE_INT_RGB);
                    // Paints the root pane into an off-screen image, which is what the window
                    // shows when nothing covers it.
                    root.paint(image.getGraphics());
                    return image;
                });
                BufferedImage shown = robot.createScreenCapture(
                        new Rectangle(onEdt(root::getLocationOnScreen), root.getSize()));
                int same = 0;
                // Samples every fourth pixel in each direction, a sixteenth of the pixels; an 800
                // by 600 root pane gives 200 times 150, or 30000 comparisons per window.
                for (int y = 0; y < own.getHeight(); y += 4) {
                    for (int x = 0; x < own.getWidth(); x += 4) {
                        same += own.getRGB(x, y) == shown.getRGB(x, y) ? 1 : 0;
                    }
                }
                // Strictly greater, so on a tie the earlier viewer in the array wins.
                if (same > best) {
                    best = same;
                    front = viewer;
                }
            }
        }
        // After a timeout, front holds the last pass's best match, and the assertion names the
        // wrong window.
        assertSame(expected, front);
    }
}
