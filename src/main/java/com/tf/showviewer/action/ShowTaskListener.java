package com.tf.showviewer.action;

import java.util.EventListener;

/**
 * Listens to the life of an {@link IShowTask}.
 */
public interface ShowTaskListener extends EventListener {

    public void onTaskStarted(ShowTaskEvent event);

    public void onTaskFinished(ShowTaskEvent event);

    public void onTaskCancelled(ShowTaskEvent event);
}
