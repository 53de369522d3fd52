// Stand-in for the outside framework: the top-level window that holds a Kong panel.
package com.tf.common.kong;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;

/**
 * The frame of one application: it holds the {@link Kong} panel, shows its menu bar and its
 * document title, and tells its {@link KongWindowListener}s about opening, activation and
 * closing. The close button asks {@link #requestClose()}.
 */
public class KongWindow extends JFrame {
    private static final long serialVersionUID = 1L;

    /** The quit case of a window that is closed. */
    private static final int QUIT_CLOSE = 0;

    /** The windows that are open, in the order they were made. */
    private static final List<KongWindow> openWindows = new CopyOnWriteArrayList<>();

    private final Kong kong;
    private final List<KongWindowListener> listeners = new CopyOnWriteArrayList<>();

    public KongWindow(Kong kong) {
        this.kong = kong;
        kong.setKongWindow(this);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        getContentPane().add(kong, BorderLayout.CENTER);
        setJMenuBar(kong.getJMenuBar());
        setTitle(kong.getWindowTitle());
        setSize(1024, 768);
        setLocationByPlatform(true);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                for (KongWindowListener listener : listeners) {
                    listener.kongWindowOpened(KongWindow.this);
                }
            }

            @Override
            public void windowClosing(WindowEvent e) {
                requestClose();
            }

            @Override
            public void windowActivated(WindowEvent e) {
                for (KongWindowListener listener : listeners) {
                    listener.kongWindowActivated(KongWindow.this);
                }
            }

            @Override
            public void windowDeactivated(WindowEvent e) {
                for (KongWindowListener listener : listeners) {
                    listener.kongWindowDeactivated(KongWindow.this);
                }
            }
        });
        openWindows.add(this);
    }

    /** @return the windows that are open, oldest first */
    public static List<KongWindow> getOpenWindows() {
        return new ArrayList<>(openWindows);
    }

    /** @return the panel this window holds */
    public Kong getKong() {
        return kong;
    }

    public void addKongWindowListener(KongWindowListener listener) {
        listeners.add(listener);
    }

    public void removeKongWindowListener(KongWindowListener listener) {
        listeners.remove(listener);
    }

    /** @return the window that dialogs of this application belong to */
    public Window getDialogOwner() {
        return this;
    }

    /** @return whether this window has the keyboard focus */
    public boolean isFocusedWindow() {
        return isFocused();
    }

    /**
     * Closes the window when the Kong may quit and every listener agrees: the Kong's
     * {@code dispose()} runs, the frame is disposed and the listeners hear that it closed.
     *
     * @return {@code true} when the window closed
     */
    public boolean requestClose() {
        if (!kong.quit(QUIT_CLOSE)) {
            return false;
        }
        for (KongWindowListener listener : listeners) {
            if (!listener.kongWindowClosing(this)) {
                return false;
            }
        }
        List<KongWindowListener> toTell = new ArrayList<>(listeners);
        openWindows.remove(this);
        kong.dispose();
        dispose();
        for (KongWindowListener listener : toTell) {
            listener.kongWindowClosed(this);
        }
        return true;
    }
}
