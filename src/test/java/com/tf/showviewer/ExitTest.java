/*
 * Checks the two ways the program ends. The first is an exit action that writes the window's
 * bounds, the status bar's visibility and the recent files to the settings file, which the next
 * start reads back. The second is closing windows one by one, where only the last close asks the
 * JVM to end. Viewers are started through ViewerFixture and driven on the event thread.
 * System.exit is trapped through exits, so the test JVM keeps running.
 */
package com.tf.showviewer;

import static com.tf.showviewer.ViewerFixture.closeAll;
import static com.tf.showviewer.ViewerFixture.exits;
import static com.tf.showviewer.ViewerFixture.onEdt;
import static com.tf.showviewer.ViewerFixture.start;
import static com.tf.showviewer.ViewerFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tf.common.kong.KongWindow;
import com.tf.showviewer.action.file.SVRecentFileAction;
import com.tf.showviewer.ui.SVSZoomComboBox;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JMenu;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Closing windows and File > Exit, and the settings that come back at the next start. */
public class ExitTest {

    /**
     * Runs both before and after each test, so a failed test leaves no window behind and no test
     * starts with one from an earlier run.
     */
    @Before
    @After
    public void closeWindows() throws Exception {
        closeAll();
    }

    @Test
    public void exitSavesBoundsStatusBarAndRecentFilesForTheNextStart() throws Exception {
        ShowViewer viewer = start(ViewerFixture.SAMPLE);
        Rectangle original = onEdt(() -> viewer.getKongWindow().getBounds());
        // Moves the window by 30,20 and shrinks it by 60,40, so the saved bounds differ from the
        // start bounds; for example, 100,100,800,600 becomes 130,120,740,560.
        Rectangle moved = new Rectangle(original.x + 30, original.y + 20, original.width - 60, original.height - 40);
        onEdt(() -> {
            viewer.getKongWindow().setBounds(moved);
            run(viewer, 221);   // the side pane's close button hides the status bar too
            return null;
        });
        assertFalse(onEdt(() -> viewer.getUIContainerManager().getStatusBar().isVisible()));

        // Action 14 must reach System.exit, which exits traps; the settings file is read only
        // after that.
        assertTrue(exits(() -> run(viewer, 14)));
        Properties saved = new Properties();
        // The file's path comes from the system property showviewer.settings, which the test run
        // has to set.
        try (InputStream in = new FileInputStream(System.getProperty("showviewer.settings"))) {
            saved.load(in);
        }
        // Bounds are stored as x,y,width,height joined by commas, and they must be the moved
        // values, not the original ones.
        assertEquals(moved.x + "," + moved.y + "," + moved.width + "," + moved.height, saved.getProperty("window.bounds"));
        assertEquals("false", saved.getProperty("statusbar.visible"));
        assertEquals(new File(ViewerFixture.SAMPLE).getAbsolutePath(), saved.getProperty("recent.0"));

        // A null path starts with no file, so only the saved settings can give this window its
        // bounds, status bar and recent list.
        ShowViewer next = start(null);
        try {
            assertEquals(moved, onEdt(() -> next.getKongWindow().getBounds()));
            assertFalse(onEdt(() -> next.getUIContainerManager().getStatusBar().isVisible()));
            JMenu recent = next.getShowMenu().getRecentMenu();
            SVRecentFileAction first = onEdt(() -> {
                // Selects the recent menu before reading item 0, as a user opening it would.
                recent.setSelected(true);
                return (SVRecentFileAction) recent.getItem(0).getAction();
            });
            // The directory and the file name joined must rebuild the absolute path saved as
            // recent.0, so the directory part keeps its trailing separator.
            assertEquals(saved.getProperty("recent.0"), first.getDirectory() + first.getFileName());
        } finally {
            // Undoes the test's changes to the side pane, the status bar and the bounds before the
            // cleanup closes this window.
            onEdt(() -> {
                run(next, 41);   // View > Normal brings the side pane and the status bar back
                next.getKongWindow().setBounds(original);
                return null;
            });
        }
    }

    @Test
    public void windowsCloseOneAtATimeAndTheLastEndsTheProgram() throws Exception {
        ShowViewer first = start(ViewerFixture.SAMPLE);
        ShowViewer second = start(ViewerFixture.SAMPLE);
        // With a second window still open, closing the first must dispose it without asking the
        // JVM to end, leaving one registered application.
        assertFalse(exits(() -> closeButton(first)));
        assertFalse(first.getKongWindow().isDisplayable());
        assertEquals(1, ShowApplicationManager.getInstance().getApplicationCount());
        onEdt(() -> {
            // The wait below expects action 182 to move the shown slide from index 0 to index 1.
            run(second, 182);
            return null;
        });
        waitFor(() -> second.getShowDocument().getSlide(1) == second.getIBasePane().getDocument());
        // closed while the zoom box has the focus: its focus-lost handler runs after the close
        JTextComponent zoomText = onEdt(() -> (JTextComponent) ViewerFixture.find(second.getKongWindow(),
                SVSZoomComboBox.class).get(0).getEditor().getEditorComponent());
        onEdt(() -> zoomText.requestFocusInWindow());
        // requestFocusInWindow only asks for focus, so the test waits until the field really holds
        // it before closing.
        waitFor(zoomText::hasFocus);
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Errors thrown on the event thread after the close, such as from a late focus-lost
        // handler, reach the default handler. Collecting them lets the test fail on them instead
        // of only printing them.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            assertTrue(exits(() -> closeButton(second)));
            // Gives the queued focus and close events time to run while the collecting handler is
            // still installed.
            ViewerFixture.flush();
        } finally {
            // Restored in finally, so a failure here does not leave later tests with the
            // collecting handler.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), uncaught);
        // No KongWindow may stay open once the last window has closed.
        assertEquals(0, KongWindow.getOpenWindows().size());
    }

    /**
     * Calls the action directly on the current thread, so callers must already be on the event
     * thread. ViewerFixture.perform instead queues the action.
     */
    private static void run(ShowViewer viewer, int id) {
        viewer.getInputMapManager().getAction(id).actionPerformed(
                new ActionEvent(viewer, ActionEvent.ACTION_PERFORMED, null));
    }

    /** The window's close button. */
    private static void closeButton(ShowViewer viewer) {
        KongWindow window = viewer.getKongWindow();
        // Sends WINDOW_CLOSING as the title bar button would, so the window's own close handling
        // runs rather than a plain dispose.
        window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
    }
}
