/*
 * Routes each show task to one of two TaskRunner instances, heavy or light, by the task's type,
 * and reports each runner's current task. The create factory links only the heavy runner to a
 * status progress panel, and closeQueues ends the service's use.
 */
package com.tf.showviewer;

import com.tf.showviewer.action.IShowTask;
import com.tf.showviewer.action.ShowTaskProgressHandler;
import com.tf.showviewer.ui.StatusProgressPanel;
import com.tf.showviewer.util.TaskRunner;

/**
 * A service hub to control the UI threads.
 *
 */
public class ShowTaskService {
    
    private TaskRunner heavyTasks;
    private TaskRunner lightTasks;
    
    public ShowTaskService() {
        heavyTasks = new TaskRunner();
        lightTasks = new TaskRunner();
    }
    
    public void addTask(IShowTask task) {
        // Tasks whose type is neither HEAVY nor LIGHT fall to the default branch and are never
        // run.
        switch (task.getType()) {
            case HEAVY:
                heavyTasks.execute(task);
                break;
            case LIGHT:
                lightTasks.execute(task);
                break;
            default:
                break;
        }
    }

    public void startHeavyTasks() {
        heavyTasks.cancel();
    }
    
    public void startLightTasks() {
        lightTasks.cancel();
    }

    /**
     * Shuts down both task runners.
     */
    public void closeQueues() {
        // Both fields are nulled after shutdown, so any later call on this service throws
        // NullPointerException; this must be the last call.
        heavyTasks.shutdown();
        heavyTasks = null;
        lightTasks.shutdown();
        lightTasks = null;
    }
    
    public IShowTask nextHeavyTask() {
        return heavyTasks.getCurrentTask();
    }

    public IShowTask nextLightTask() {
        return lightTasks.getCurrentTask();
    }

    public static ShowTaskService create(StatusProgressPanel progressPanel) {
        ShowTaskService ret = new ShowTaskService();
        // Only heavy-task progress reaches the panel; light tasks have no progress listener here.
        ret.heavyTasks.addProgressListener(new ShowTaskProgressHandler(progressPanel));
        
        return ret;
    }
    
}
