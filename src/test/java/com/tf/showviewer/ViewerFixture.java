package com.tf.showviewer;

import static org.junit.Assert.assertTrue;

import com.tf.common.kong.KongWindow;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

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
}
