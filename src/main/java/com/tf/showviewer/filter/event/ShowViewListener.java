package com.tf.showviewer.filter.event;

/**
 * Listens to the reading of a presentation: {@link #onComplete} for each slide read,
 * {@link #onProgress} for the other steps.
 */
public interface ShowViewListener {

    void onProgress(ShowViewEvent event);

    void onComplete(ShowViewEvent event);
}
