// Stand-in for the outside framework: how the program runs (standalone here) and its windows.
package com.tf.common.manager;

import java.awt.Desktop;
import java.util.function.BiConsumer;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import com.tf.common.kong.Kong;
import com.tf.common.kong.KongWindow;

/**
 * The run configuration: this stand-in always runs as a standalone desktop program (not an
 * applet, not embedded in or hosted by another program), and it opens and closes the program's
 * windows.
 */
public final class ConfigHelper {

    private static final ConfigHelper instance = new ConfigHelper();

    private BiConsumer<String, String> launcher;

    private ConfigHelper() {
    }

    public static ConfigHelper getInstance() {
        return instance;
    }

    public static boolean isStandalone() {
        return true;
    }

    public static boolean isAppletMode() {
        return false;
    }

    public static boolean isEmbedded() {
        return false;
    }

    public static boolean isRemoteMode() {
        return false;
    }

    public static boolean isHostedMode() {
        return false;
    }

    /** @return whether keyboard shortcuts are switched off (they never are here) */
    public static boolean isShortcutDisabled() {
        return false;
    }

    /** @return whether the viewer hides its rulers (it does not here) */
    public static boolean isRulerHidden() {
        return false;
    }

    /**
     * Sets how a further application window is opened; the program's start hands this in.
     *
     * @param launcher takes the application id and the path of the file to open
     */
    public void setLauncher(BiConsumer<String, String> launcher) {
        this.launcher = launcher;
    }

    /**
     * Opens a further application window on the event thread.
     *
     * @param appId the application to open, e.g. "SHOW_VIEWER"
     * @param path the file to open in it
     */
    public void launch(String appId, String path) {
        BiConsumer<String, String> target = launcher;
        SwingUtilities.invokeLater(() -> target.accept(appId, path));
    }

    /**
     * Quits the program: asks each open window to close, and ends the JVM when all did. A window
     * that refuses stops the exit.
     *
     * @param appType the kind of application that asks to exit; all windows are asked
     */
    public void exit(int appType) {
        for (KongWindow window : KongWindow.getOpenWindows()) {
            if (!window.requestClose()) {
                return;
            }
        }
        System.exit(0);
    }

    /**
     * Sets the menu bar shown while no window of the program is active, where the platform has
     * one screen menu bar.
     */
    public void setDefaultMenuBar(Kong kong, JMenuBar menuBar) {
        if (Desktop.isDesktopSupported()
                && Desktop.getDesktop().isSupported(Desktop.Action.APP_MENU_BAR)) {
            Desktop.getDesktop().setDefaultMenuBar(menuBar);
        }
    }
}
