/*
 * Task listener that reacts only to a finished task, calling TaskRunner.reset with its runner and
 * that task; start and cancel events do nothing.
 */
package com.tf.showviewer.util;

import com.tf.showviewer.action.ShowTaskEvent;
import com.tf.showviewer.action.ShowTaskListener;

class ShowTaskRefreshListener implements ShowTaskListener {
    final TaskRunner runner;
    
    ShowTaskRefreshListener(final TaskRunner runner) {
        super();
        this.runner = runner;
    }

    public void onTaskStarted(final ShowTaskEvent e) {}

    public void onTaskFinished(final ShowTaskEvent e) {
        TaskRunner.reset(this.runner, e.getTask());
    }

    public void onTaskCancelled(final ShowTaskEvent e) {}
}
