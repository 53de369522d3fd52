/*
 * Forwards progress events from a show task to a StatusProgressPanel. The start event opens the
 * panel's progress with the task's name, change events update the value, and the finish event
 * completes it. Start and change run on the thread that fires them and repaint the panel's left
 * part synchronously with paintImmediately. Completion is posted to the event dispatch thread with
 * invokeLater. For OpenTask sources the synchronous repaint happens only while the AWT event
 * thread is found in the WAITING state.
 */
package com.tf.showviewer.action;

import com.tf.showviewer.action.file.OpenTask;
import com.tf.showviewer.ui.StatusProgressPanel;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 *  This class handles ProgressEvent notified by IShowTask.
 *
 */
public class ShowTaskProgressHandler implements ProgressListener {

    private StatusProgressPanel statusPanel;

    public ShowTaskProgressHandler(StatusProgressPanel statusPanel) {
        this.statusPanel = statusPanel;
    }

    public void progressStarted(ProgressEvent event) {
        String taskName = getTaskName(event);
        statusPanel.startProgress(taskName);

        statusPanel.validate();

        statusPanel.setProgress(event.getProgress());
        repaintIfNeeded(statusPanel.getLeftPanel(), event.getSource());
    }

    public void progressFinished(ProgressEvent event) {
    	SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				statusPanel.completeProgress();
			}
		});
    }

    public void progressChanged(ProgressEvent event) {
        statusPanel.setProgress(event.getProgress());
        repaintIfNeeded(statusPanel.getLeftPanel(), event.getSource());
    }

    private String getTaskName(ProgressEvent event) {
        String taskName = null;
        IShowTask task = getTask(event);

        if (task != null) {
            taskName = task.getName();
        }

        if (taskName == null) {
            // Fallback name shown when the source is not an IShowTask or its getName() returns
            // null.
            taskName = ";-)";
        }

        return taskName;
    }

    private IShowTask getTask(ProgressEvent event) {
        IShowTask task = null;
        Object o = event.getSource();

        if (o instanceof IShowTask) {
            task = (IShowTask) o;
        }

        return task;
    }

    // an OpenTask is only repainted immediately while the event dispatch thread is blocked
    private void repaintIfNeeded(final JComponent component, final Object source) {
        // A source that is not an OpenTask always repaints.
        if (isNotOpenTask(source) || isAwtWaiting()) {
            repaint(component);
        }
    }

    private boolean isNotOpenTask(final Object source) {
        return !(source instanceof OpenTask);
    }

    private void repaint(final JComponent component) {
        component.paintImmediately(component.getBounds());
    }

    private boolean isAwtWaiting() {
        boolean isAwtWaiting = false;
        Thread awt = findAwtThread();

        if (awt != null) {
            // A dispatch thread that cannot be found counts as not waiting, so an OpenTask then
            // skips the repaint.
            isAwtWaiting = awt.getState().equals(Thread.State.WAITING);
        }

        return isAwtWaiting;
    }

    private Thread findAwtThread() {
        Thread[] allThreads = listThreads();

        for (Thread thread : allThreads) {
            if (thread != null && isAwtEventThread(thread)) {
                return thread;
            }
        }

        return null;
    }

    private Thread[] listThreads() {
        Thread temp = Thread.currentThread();
        ThreadGroup group = temp.getThreadGroup();
        // activeCount() is only an estimate; Thread.enumerate() fills the array from the current
        // thread's group and its subgroups, leaves unused slots null and drops threads beyond its
        // length, hence the null check in findAwtThread().
        int size = group.activeCount();
        Thread[] allThreads = new Thread[size];

        Thread.enumerate(allThreads);

        return allThreads;
    }

    private boolean isAwtEventThread(final Thread thread) {
        String className = "java.awt.EventDispatchThread";
        boolean isClassName = thread.getClass().getName().equals(className);

        String threadName = "AWT-EventQueue-";
        boolean isThreadName = thread.getName().startsWith(threadName);

        // Both the dispatch-thread class name and the AWT-EventQueue- name prefix must match.
        return isClassName && isThreadName;
    }
}
