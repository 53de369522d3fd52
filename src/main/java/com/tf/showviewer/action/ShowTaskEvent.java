package com.tf.showviewer.action;

import java.util.EventObject;

/**
 * Tells a task listener that a task started, finished or was cancelled.
 */
public class ShowTaskEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    public ShowTaskEvent(IShowTask task) {
        super(task);
    }

    /** @return the task the event is about */
    public IShowTask getTask() {
        return (IShowTask) getSource();
    }
}
