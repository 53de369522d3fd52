package com.tf.showviewer.ui.event;

import java.util.EventObject;

/**
 * A selection change sent by a SelectionManager; the type is 202 for a changed selection.
 */
public class SelectionEvent extends EventObject {

    private final int type;

    public SelectionEvent(Object source, int type) {
        super(source);
        this.type = type;
    }
}
