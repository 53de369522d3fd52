/*
 * Collects progress listeners and, acting as a task listener, attaches all of them to each task as
 * it starts. When a task finishes it calls TaskRunner.reset with its owner and that task, and a
 * cancelled task is ignored.
 */
package com.tf.showviewer.util;

import com.tf.showviewer.action.IShowTask;
import com.tf.showviewer.action.ProgressListener;
import com.tf.showviewer.action.ShowTaskEvent;
import com.tf.showviewer.action.ShowTaskListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ProgressForwarder implements ShowTaskListener {
    private final List listeners;
    final TaskRunner owner;
    
    ProgressForwarder(final TaskRunner o) {
        super();
        this.owner = o;
        this.listeners = new ArrayList(1);
    }

    /**
     * Duplicates are kept, so a listener added twice is attached twice, and a listener added later
     * only reaches tasks that start afterwards.
     */
    void addListener(final ProgressListener l) {
        this.listeners.add(l);
    }
    
    void removeListener(final ProgressListener l) {
        this.listeners.remove(l);
    }

    public void onTaskStarted(final ShowTaskEvent e) {
        // hand the registered progress listeners over to the started task
        final IShowTask t = e.getTask();
        for (final Iterator i = this.listeners.iterator(); i.hasNext();) {
            final ProgressListener l = (ProgressListener) i.next();
            t.addProgressListener(l);
        }
    }

    public void onTaskFinished(final ShowTaskEvent e) {
        TaskRunner.reset(this.owner, e.getTask());
    }

    public void onTaskCancelled(final ShowTaskEvent e) {}
}
