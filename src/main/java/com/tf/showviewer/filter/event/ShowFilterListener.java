package com.tf.showviewer.filter.event;

/**
 * Listens to the slides a show filter reads.
 */
public interface ShowFilterListener {

    void onFilterEvent(ShowFilterEvent e);

    void onFilterRelease(ShowFilterEvent e);
}
