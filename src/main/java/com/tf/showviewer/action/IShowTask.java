package com.tf.showviewer.action;

/**
 * A unit of background work that the task service runs on one of its runners. It reports its
 * start, end and cancellation to task listeners and its progress to progress listeners.
 */
public interface IShowTask extends Runnable {

    /**
     * The runner a task goes to: heavy tasks (loading, printing) report progress to the status
     * bar, light tasks run quietly beside them.
     */
    public enum Type {
        HEAVY,
        LIGHT
    }

    /** @return the runner this task goes to */
    public Type getType();

    /** @return the text shown for this task on the status bar, or null */
    public String getName();

    /** Stops listening and notifies the task listeners that the task was cancelled. */
    public void cancel();

    /** @return true once the result has been computed */
    public boolean isFinished();

    public void addTaskListener(ShowTaskListener listener);

    public void addProgressListener(ProgressListener listener);
}
