// Stand-in for the outside framework: listens to the window that holds a Kong panel.
package com.tf.common.kong;

/**
 * Listens to a {@link KongWindow}.
 */
public interface KongWindowListener {

    /** The window was shown for the first time. */
    void kongWindowOpened(KongWindow window);

    /**
     * The window is asked to close.
     *
     * @return {@code true} to let it close, {@code false} to keep it open
     */
    boolean kongWindowClosing(KongWindow window);

    /** The window was closed and disposed. */
    void kongWindowClosed(KongWindow window);

    void kongWindowActivated(KongWindow window);

    void kongWindowDeactivated(KongWindow window);
}
