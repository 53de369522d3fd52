package com.tf.showviewer;

import static org.junit.Assert.assertTrue;

import com.tf.common.kong.KongWindow;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Starts the program as its main does and waits for its windows; the tests drive them on the
 * event thread.
 */
public final class ViewerFixture {

    public static final String SAMPLE = "samples/sample.pptx";

    private ViewerFixture() {
    }

    /** Runs the program's start on the path (null: no file) and gives the new window's viewer once its document is read. */
    public static ShowViewer start(String path) throws Exception {
        List<KongWindow> before = new ArrayList<>(KongWindow.getOpenWindows());
        ShowViewer.main(path == null ? new String[0] : new String[] {path});
        AtomicReference<ShowViewer> viewer = new AtomicReference<>();
        waitFor(() -> {
            for (KongWindow w : KongWindow.getOpenWindows()) {
                if (!before.contains(w) && w.isShowing()) {
                    viewer.set((ShowViewer) w.getKong());
                }
            }
            return viewer.get() != null;
        });
        if (path != null) {
            waitFor(() -> viewer.get().getShowDocument() != null
                    && viewer.get().getShowDocument().getSlideCount() > 0);
        }
        flush();
        return viewer.get();
    }

    /** Closes the window without ending the test's JVM. */
    public static void close(ShowViewer viewer) throws Exception {
        EventQueue.invokeAndWait(() -> viewer.getKongWindow().dispose());
    }

    /** Waits up to 20 s until the condition holds, then lets queued UI work run. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!onEdt(condition::getAsBoolean)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /** Lets the event queue and the background tasks that were queued settle. */
    public static void flush() throws Exception {
        Thread.sleep(300);
        EventQueue.invokeAndWait(() -> { });
    }

    public static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /**
     * Runs the window's action under the id as its menu item or key does, later on the event
     * thread (the action may open a modal dialog).
     */
    public static void perform(ShowViewer viewer, int id) {
        EventQueue.invokeLater(() -> viewer.getInputMapManager().getAction(id)
                .actionPerformed(new ActionEvent(viewer, ActionEvent.ACTION_PERFORMED, null)));
    }

    /** Waits until a dialog shows and gives it. */
    public static JDialog waitForDialog() throws Exception {
        AtomicReference<JDialog> dialog = new AtomicReference<>();
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    dialog.set((JDialog) w);
                }
            }
            return dialog.get() != null;
        });
        return dialog.get();
    }

    /** @return the showing window of a slide show, or null */
    public static JFrame showWindow() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JFrame && !(w instanceof KongWindow) && w.isShowing()) {
                return (JFrame) w;
            }
        }
        return null;
    }

    /** The components of a type (exactly that class) in a container, depth first in their order. */
    public static <T extends Component> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (c.getClass() == type) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    /**
     * Runs the work on the event thread with System.exit trapped, and gives whether the program
     * asked to end the JVM (the work stops at that call).
     */
    @SuppressWarnings("removal")
    public static boolean exits(Runnable work) throws Exception {
        AtomicBoolean exited = new AtomicBoolean();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exited.set(true);
                throw new SecurityException("exit trapped");
            }
        });
        try {
            onEdt(() -> {
                try {
                    work.run();
                } catch (SecurityException e) {
                    if (!exited.get()) {
                        throw e;
                    }
                }
                return null;
            });
        } finally {
            System.setSecurityManager(before);
        }
        return exited.get();
    }

    /**
     * Closes every window the program still holds (also those {@link #close} only hid) through
     * its close path, as File > Exit does, with System.exit trapped; gives whether the program
     * asked to end the JVM.
     */
    public static boolean closeAll() throws Exception {
        boolean exited = exits(() -> {
            for (KongWindow w : KongWindow.getOpenWindows()) {
                w.requestClose();
            }
        });
        onEdt(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof KongWindow) {
                    f.dispose();
                }
            }
            return null;
        });
        return exited;
    }
}
