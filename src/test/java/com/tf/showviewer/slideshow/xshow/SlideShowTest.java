/*
 * Starts a viewer on the sample before each test, starts a slide show through one of the viewer's
 * numbered actions, and polls until the show window exists. The show is then driven by key and
 * mouse events dispatched on the event dispatch thread. Each step is checked through the show
 * agent's slideIndex field, and finally the test checks that the show window is gone and the main
 * window shows again. After each test any running show is stopped and the viewer is closed.
 */
package com.tf.showviewer.slideshow.xshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;

import java.awt.Color;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The slide show from the first and from the current slide, its keys, and its end. */
public class SlideShowTest {

    /**
     * Set anew by start before every test and closed by close after it.
     */
    private ShowViewer viewer;

    @Before
    public void start() throws Exception {
        viewer = ViewerFixture.start(ViewerFixture.SAMPLE);
    }

    @After
    public void close() throws Exception {
        // Stopping the show first ends a show that a failed assertion left running before the
        // viewer itself is closed.
        ViewerFixture.onEdt(() -> {
            viewer.getSlideShowAgent().stopSlideShow();
            return null;
        });
        ViewerFixture.close(viewer);
    }

    @Test
    public void showFromFirstSlideOnScreenSizeWindowFollowsKeysAndClickAndEscReturns() throws Exception {
        // Action 111 starts the show from the first slide.
        ViewerFixture.perform(viewer, 111);
        JFrame show = waitForShow();
        GraphicsDevice screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        // Without the tf.fullscreen property the show is an undecorated frame with the screen's
        // bounds, not an exclusive full-screen window.
        assertNull("exclusive full screen only with -Dtf.fullscreen=true", screen.getFullScreenWindow());
        assertTrue(show.isUndecorated());
        assertEquals(screen.getDefaultConfiguration().getBounds(), show.getBounds());
        assertEquals(0, index());
        JComponent pane = (JComponent) show.getContentPane();
        // The content pane is painted into an image on the event dispatch thread, and the centre
        // pixel must differ from black.
        BufferedImage image = ViewerFixture.onEdt(() -> {
            BufferedImage painted = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
            pane.paint(painted.getGraphics());
            return painted;
        });
        assertNotEquals("the slide is painted on the black screen", Color.black.getRGB(),
                image.getRGB(image.getWidth() / 2, image.getHeight() / 2));

        // Each pair holds a key code and the slide index expected afterwards; LEFT on the first
        // slide stays at 0, which checks the lower end.
        int[][] steps = { { KeyEvent.VK_LEFT, 0 }, { KeyEvent.VK_SPACE, 1 }, { KeyEvent.VK_RIGHT, 2 },
            { KeyEvent.VK_PAGE_DOWN, 3 }, { 0, 4 }, { KeyEvent.VK_LEFT, 3 }, { KeyEvent.VK_PAGE_UP, 2 } };
        for (int[] step : steps) { // 0: a click
            ViewerFixture.onEdt(() -> {
                // A key code of 0 sends a single left click at (10, 10) instead of a key press.
                pane.dispatchEvent(step[0] == 0
                        ? new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                                InputEvent.BUTTON1_DOWN_MASK, 10, 10, 1, false, MouseEvent.BUTTON1)
                        : new KeyEvent(pane, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, step[0],
                                KeyEvent.CHAR_UNDEFINED));
                return null;
            });
            assertEquals("after key " + step[0], step[1], index());
        }
        // Escape must dispose the show frame, so it is no longer displayable, and bring back the
        // main window.
        press(pane, KeyEvent.VK_ESCAPE);
        assertFalse(show.isDisplayable());
        assertTrue(viewer.getKongWindow().isShowing());
    }

    @Test
    public void showFromCurrentSlideInFullScreenModeEndsAfterTheLastAndReturns() throws Exception {
        ViewerFixture.onEdt(() -> {
            // Selecting slide index 3 in the main view makes it the current slide that action 196
            // starts from; flush then lets the selection settle.
            viewer.getIBasePane().getEventHandler().setSelection(viewer.getShowDocument().getSlide(3));
            return null;
        });
        ViewerFixture.flush();
        System.setProperty("tf.fullscreen", "true");
        JFrame show;
        try {
            ViewerFixture.perform(viewer, 196);
            show = waitForShow();
        } finally {
            // The property is cleared in finally, so later tests start without it even if starting
            // the show fails.
            System.clearProperty("tf.fullscreen");
        }
        GraphicsDevice screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        assertSame(show, screen.getFullScreenWindow());
        assertEquals(3, index());
        JComponent pane = (JComponent) show.getContentPane();
        press(pane, KeyEvent.VK_PAGE_DOWN);
        assertEquals(4, index());
        // Index 4 is the last of the five slides, so SPACE has no slide to go to and ends the
        // show, which also releases the full-screen window.
        press(pane, KeyEvent.VK_SPACE);
        assertFalse("going on after the last slide ends the show", show.isDisplayable());
        assertNull(screen.getFullScreenWindow());
        assertTrue(viewer.getKongWindow().isShowing());
    }

    private int index() throws Exception {
        // slideIndex is read on the event dispatch thread, the same thread that changes it.
        return ViewerFixture.onEdt(() -> viewer.getSlideShowAgent().slideIndex);
    }

    private static void press(JComponent pane, int key) throws Exception {
        ViewerFixture.onEdt(() -> {
            pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key,
                    KeyEvent.CHAR_UNDEFINED));
            return null;
        });
    }

    private static JFrame waitForShow() throws Exception {
        // An AtomicReference carries the found window out of the lambda, because the lambda can
        // only capture effectively final locals.
        AtomicReference<JFrame> show = new AtomicReference<>();
        ViewerFixture.waitFor(() -> {
            show.set(ViewerFixture.showWindow());
            return show.get() != null;
        });
        return show.get();
    }
}
