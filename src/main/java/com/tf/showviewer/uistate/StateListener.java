package com.tf.showviewer.uistate;

/**
 * Listens to the changes of a UI state condition.
 */
public interface StateListener {

    /**
     * Called when the condition was evaluated again.
     *
     * @param condition the condition whose state was updated
     */
    public void stateChanged(StateCondition condition);
}
