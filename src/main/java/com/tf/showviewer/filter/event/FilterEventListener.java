package com.tf.showviewer.filter.event;

/**
 * Listens to the events of a filter.
 */
public interface FilterEventListener {

    void handleFilterEvent(FilterEvent evt);

    void onFilterEventEnd(FilterEvent evt);
}
