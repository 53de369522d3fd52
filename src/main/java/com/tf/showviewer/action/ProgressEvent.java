package com.tf.showviewer.action;

import java.util.EventObject;

/**
 * Carries the progress of a task, a value from 0 to 1.
 */
public class ProgressEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    private final float progress;

    public ProgressEvent(Object source, float progress) {
        super(source);
        this.progress = progress;
    }

    /** @return the progress, from 0 (started) to 1 (finished) */
    public float getProgress() {
        return progress;
    }
}
