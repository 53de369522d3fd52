/*
 * Runs one background computation and reports it to two sets of listeners. run() fires the
 * task-started event and a start progress event, calls computeResult() under the object's monitor,
 * then fires the finish progress and task-finished events and drops all listeners. Other threads
 * call getResult() to block on that same monitor until run() has marked the task finished.
 * Subclasses supply only computeResult() and may report intermediate values through setProgress().
 * cancel() fires its own event and also drops the listeners, so anything run() fires afterwards
 * reaches nobody.
 */
package com.tf.showviewer.action;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractShowTask implements IShowTask {

    /**
     * Kept as boxed Float so setProgress() can compare with equals(), which compares bit patterns;
     * only 0f and 1f themselves (not -0f) select the start and finish events.
     */
    private static final Float MIN_PROGRESS = Float.valueOf(0);
    private static final Float MAX_PROGRESS = Float.valueOf(1);

    protected Object result;
    private boolean finished = false;
    /**
     * Holds the last value passed to setProgress(); NaN until the first call, which run() makes
     * before computeResult().
     */
    private Float progress = Float.NaN;

    // list of listeners; each event goes to the listeners there were when it was fired, so
    // cancel() may clear them meanwhile
    private final List taskListeners = new CopyOnWriteArrayList();
    private final List progressListeners = new CopyOnWriteArrayList();

    /**
     * Subclasses may override this; the default type is HEAVY.
     */
    public IShowTask.Type getType() {
        return IShowTask.Type.HEAVY;
    }

    /**
     * Final so the event order is the same for every subclass: started, progress 0, computation,
     * progress 1, finished, then listener removal.
     */
    public final void run() {
        // Renames whichever thread executes the task to "ShowTaskService - " followed by the
        // subclass's full class name.
        Thread.currentThread().setName("ShowTaskService - " +getClass().getName());

        fireTaskStarted();

        setStartProgress();

        try {
            // The result and the finished flag are written under the same monitor that getResult()
            // waits on. notifyAll() wakes every caller blocked in that wait, also when
            // computeResult() throws; the result is then null.
            synchronized (this) {
                try {
                    result = computeResult();
                } finally {
                    finished = true;
                    notifyAll();
                }
            }
        } finally {
            // The outer finally fires progress 1 and the finished event even when computeResult()
            // throws; the exception then leaves run() after the listeners are cleared.
            setEndProgress();

            fireTaskFinished();
            // After this a task has no listeners, so listeners must be added again before any
            // second run().
            clearListeners();
        }
    }

    /**
     *  This method does the actual work.
     *
     * @return computed result
     */
    protected abstract Object computeResult();

    /**
     * Fires onTaskCancelled on the current listeners and then removes them; result and finished
     * are untouched, so callers blocked in getResult() keep waiting until run() completes.
     */
    public void cancel() {
        fireTaskCancelled();

        clearListeners();
    }

    private void clearListeners() {
        progressListeners.clear();
        taskListeners.clear();
    }

    public boolean isFinished() {
        return finished;
    }

    public void addTaskListener(ShowTaskListener listener) {
        taskListeners.add(listener);
    }

    public void removeTaskListener(ShowTaskListener listener) {
        taskListeners.remove(listener);
    }

    private void fireTaskStarted() {
        ShowTaskEvent event = new ShowTaskEvent(this);

        Iterator it = taskListeners.iterator();
        while (it.hasNext()) {
            ShowTaskListener listener = (ShowTaskListener) it.next();
            listener.onTaskStarted(event);
        }
    }

    private void fireTaskFinished() {
        ShowTaskEvent event = new ShowTaskEvent(this);

        Iterator it = taskListeners.iterator();
        while (it.hasNext()) {
            ShowTaskListener listener = (ShowTaskListener) it.next();
            listener.onTaskFinished(event);
        }
    }

    private void fireTaskCancelled() {
        ShowTaskEvent event = new ShowTaskEvent(this);

        Iterator it = taskListeners.iterator();
        while (it.hasNext()) {
            ShowTaskListener listener = (ShowTaskListener) it.next();
            listener.onTaskCancelled(event);
        }
    }

    public void addProgressListener(final ProgressListener listener) {
        progressListeners.add(listener);
    }

    public void removeProgressListener(final ProgressListener listener) {
        progressListeners.remove(listener);
    }

    private void setStartProgress() {
        setProgress(MIN_PROGRESS);
    }

    private void setEndProgress() {
        setProgress(MAX_PROGRESS);
    }

    /**
     *  Change the progress value
     *
     * @param newProgress progress value, in range of 0 - 1 inclusive
     */
    protected void setProgress(final float newProgress) {
        // The float is autoboxed into the progress field so equals() below can compare it with the
        // boxed bounds.
        progress = newProgress;

        boolean isMinProgress = progress.equals(MIN_PROGRESS);
        boolean isMaxProgress = progress.equals(MAX_PROGRESS);

        // Exactly 0 goes to progressStarted and exactly 1 to progressFinished; every other value,
        // out-of-range ones included, goes to progressChanged after clamping.
        if (isMinProgress) {
            fireProgressMin();
        } else if (isMaxProgress) {
            fireProgressMax();
        } else {
            fireProgressChanged(newProgress);
        }
    }

    private void fireProgressMin() {
        ProgressEvent event = new ProgressEvent(this, MIN_PROGRESS);

        Iterator it = progressListeners.iterator();
        while (it.hasNext()) {
            ProgressListener pl = (ProgressListener) it.next();
            pl.progressStarted(event);
        }
    }

    private void fireProgressMax() {
        ProgressEvent event = new ProgressEvent(this, MAX_PROGRESS);

        Iterator it = progressListeners.iterator();
        while (it.hasNext()) {
            ProgressListener pl = (ProgressListener) it.next();
            pl.progressFinished(event);
        }
    }

    private void fireProgressChanged(float progress) {
        // Clamps into [0, 1]: 1.5 becomes 1.0 and -0.2 becomes 0.0, yet both still arrive as
        // progressChanged, not as the start or finish event.
        float boundProgress = Math.max(progress, MIN_PROGRESS.floatValue());
        boundProgress = Math.min(boundProgress, MAX_PROGRESS.floatValue());

        ProgressEvent event = new ProgressEvent(this, boundProgress);

        Iterator it = progressListeners.iterator();
        while (it.hasNext()) {
            ProgressListener pl = (ProgressListener) it.next();
            pl.progressChanged(event);
        }
    }

    /**
     * Blocks until the result is computed.
     *
     * @return the result of computation
     */

    public Object getResult() {
        // The loop re-checks finished after each wake-up, so a spurious wake-up does not return
        // early.
        synchronized(this) {
            while (!isFinished()) {
                try {
                    wait();
                } catch (InterruptedException ex) {
                    // An interrupt is only logged and the loop keeps waiting, so interrupting the
                    // caller does not end getResult() early.
                    DebugLog.debug(DebugCategory.SHOW, ex.getMessage(), ex);
                }
            }
        }

        // Read after leaving the monitor; run() wrote it under the same monitor before setting
        // finished, so this thread sees that value.
        return result;
    }

}
