package com.tf.showviewer.common;

/**
 * Marks an object that a host hands to the main pane to be called back by the viewer.
 */
public interface ShowCallback {
}
