package com.tf.showviewer.ui.event;

/**
 * Listens to the selection that a SelectionManager keeps.
 */
public interface SelectionListener {

    /**
     * Called after the selection changed.
     *
     * @param event the selection event
     */
    public void selectionChanged(SelectionEvent event);
}
