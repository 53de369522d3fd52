package com.tf.showviewer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tf.showviewer.ShowViewer;
import com.tf.showviewer.ViewerFixture;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.Test;

/**
 * Started with -Dtfo.show.debug=true the window has a Debug menu whose item dumps the
 * component tree to the log (at trace level, so with -Dtf.log.level=trace). The flags are read
 * once per program, so the program runs in a process of its own.
 */
public class DebugMenuTest {

    @Test
    public void debugMenuDumpsTheComponentTreeToTheLog() throws Exception {
        File settings = File.createTempFile("debug-settings", ".properties");
        try {
            Process program = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "-cp", System.getProperty("java.class.path"), "-Dtfo.show.debug=true", "-Dtf.log.level=trace",
                    "-Dshowviewer.settings=" + settings, DebugMenuTest.class.getName(), ViewerFixture.SAMPLE)
                    .redirectErrorStream(true).start();
            String log = new String(program.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(program.waitFor(60, TimeUnit.SECONDS));
            assertEquals(log, 0, program.exitValue());
            assertTrue(log, log.contains("[TRACE] SHOW: .isOpaque? false :: class javax.swing.JPanel"));
            assertTrue(log, log.contains(":: class com.tf.showviewer.documentview.sorter.SlideSorter"));
        } finally {
            settings.delete();
        }
    }

    /** The program of the test: starts the viewer, chooses Debug > View Tree Menu and ends. */
    public static void main(String[] args) throws Exception {
        ShowViewer viewer = ViewerFixture.start(args[0]);
        ViewerFixture.onEdt(() -> {
            JMenuBar bar = viewer.getKongWindow().getJMenuBar();
            for (int i = 0; i < bar.getMenuCount(); i++) {
                JMenu menu = bar.getMenu(i);
                if (menu.getText().equals("Debug")) {
                    menu.getItem(menu.getItemCount() - 1).doClick();
                }
            }
            return null;
        });
        System.exit(0);
    }
}
