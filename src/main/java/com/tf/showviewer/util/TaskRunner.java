package com.tf.showviewer.util;

import com.tf.showviewer.action.IShowTask;
import com.tf.showviewer.action.ProgressListener;
import com.tf.showviewer.action.file.PublishTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * The helper class which runs the actions which implements IShowTask.
 */
public class TaskRunner {

    private final ExecutorService executor;

    private final ShowTaskRefreshListener taskListener;

    private final ProgressForwarder progressNotifier;

    /**
     * A non-null workerThread marks the runner busy. It is cleared by cancel, or by reset when
     * the current task ends, so execute keeps rejecting until then.
     */
    private Thread workerThread;

    private IShowTask currentTask;

    private Future<?> workerFuture;

    public TaskRunner() {
        this.executor = Executors.newSingleThreadExecutor();
        this.taskListener = new ShowTaskRefreshListener(this);
        this.progressNotifier = new ProgressForwarder(this);
    }

    /**
     * Runs the task.
     * 
     * @param task
     * @throws RejectedExecutionException if a task is being run yet
     */
    public synchronized void execute(IShowTask task) throws RejectedExecutionException {

        // Reject the new task if there is a task running now.
        if (isRunning()) {
            throw new RejectedExecutionException();
        }

        // set progress listener for task to sychronize progress state 
        task.addTaskListener(progressNotifier);
        task.addTaskListener(taskListener);

        this.currentTask = task;
        // The executor calls this Thread's run() on its own single thread, so the Thread object
        // itself is never started.
        this.workerThread = new Thread(task);

        // a publish task runs on the calling thread, the others on the executor
        if (task instanceof PublishTask) {
            // A PublishTask runs synchronously, so execute returns only after it ends. The runner
            // still counts as busy afterwards.
            task.run();
        }
        else {
        	this.workerFuture = this.executor.submit(workerThread);
        }
    }

    public synchronized void cancel() {

    	// cancel the thread
        if (workerFuture != null) {
            workerFuture.cancel(true);
        }

        // cancel the task
        if (currentTask != null) {
            currentTask.cancel();
        }

        // reset the state managed
        resetState();
    }

    public void shutdown() {

    	// The current task is cancelled first. executor.shutdown does not wait for running work.
    	cancel();

    	if (!executor.isShutdown()) {
        	executor.shutdown();
    	}
    }

    private void resetState() {
        workerThread = null;
        currentTask = null;
        workerFuture = null;
    }

    private boolean isRunning() {
        return workerThread != null;
    }

    /**
     * Returns the task which is run now.
     *
     * @return <code>IShowTask</code> if any task is running.
     */
    public synchronized IShowTask getCurrentTask() {
        return currentTask;
    }

    public void addProgressListener(ProgressListener listener) {
        progressNotifier.addListener(listener);
    }

    public void removeProgressListener(ProgressListener listener) {
        progressNotifier.removeListener(listener);
    }

    // Resets the state of the runner from outside this class, when the given task is still the
    // one it runs: a task that ends after a cancel leaves the next task's state alone.
    static void reset(TaskRunner runner, IShowTask task) {
        synchronized (runner) {
            if (runner.currentTask == task) {
                runner.resetState();
            }
        }
    }
}
