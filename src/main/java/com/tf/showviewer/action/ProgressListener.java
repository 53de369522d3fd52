package com.tf.showviewer.action;

import java.util.EventListener;

/**
 * Listens to the progress of a task.
 */
public interface ProgressListener extends EventListener {

    public void progressStarted(ProgressEvent event);

    public void progressChanged(ProgressEvent event);

    public void progressFinished(ProgressEvent event);
}
