package com.tf.showviewer.uistate;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.IShowApplication;

import java.util.ArrayList;

/**
 * This class is an interface for conditions of the UI state.
 * These are used by {@link ConditionManager}.
 */
public abstract class StateCondition {
	
    /** A listeners */
    protected ArrayList listeners = new ArrayList();
    /** A flag for enable */
    protected boolean enabled;
    /** a application */
    protected IShowApplication application;

    /**
     * Constructor that initialize
     * @param application
     */
    public StateCondition(IShowApplication application){
        this.application = application;
    }

    /**
     * Adds a listener
     * @param listener a listener that will be added
     */
    public void addListener(StateListener listener){
        // Duplicates are allowed. A listener added twice is notified twice, and removeListener
        // drops one occurrence per call.
        listeners.add(listener);
    }

    /**
     * Removes a listener
     * @param listener a listener that will be removed
     */
    public void removeListener(StateListener listener){
        listeners.remove(listener);
    }

    /** Disposes this condition. */
    public void dispose(){
        listeners.clear();
        application = null;
    }

    /**
     * Returns the application.
     * @return the application.
     */
    public IShowApplication getApplication(){
        return application;
    }

    /**
     * Checks whether listeners are notified only when the value changes.
     * @return true to skip notification of unchanged values.
     */
    protected boolean allowsUpdate(){
        // True means listeners hear only real changes; false makes update notify on every call.
        return true;
    }

    /**
     * Checks enable
     * @return the enable flag.
     */
    public boolean isEnabled(){
        return enabled;
    }

    /**
     * Sets enable silently
     * @param value
     */
    protected void setEnabledSilently(boolean value){
        enabled = value;
    }

    /**
     * Sets enable.
     * @param b
     */
    public void setEnabled(boolean b){
        // Listeners are notified even when the value is unchanged.
        enabled = b;
        notifyListeners();
    }

    /**
     * Evaluates condition
     * @return an evaluated value.
     */
    public abstract boolean evaluate();

    /**
     * Updates condition.
     */
    public void update(){
        // skip while the document is still loading
        if (  (!isViewerOnly())
            &&( getApplication().getDocumentController() != null)
            &&(getApplication().getUIContainerManager().isActive())
          ){
            // This returns without evaluating, so enabled keeps its earlier value until an update
            // after loading ends. Viewer-only conditions are never skipped here.
            return;
        }

        boolean value = evaluate();
        boolean changed = value != enabled;
        boolean shouldChange = changed || !allowsUpdate();

        // The value is stored before notifying so listeners reading isEnabled see the new value.
        enabled = value;

        if(!shouldChange) {
        	return;
        }

        notifyListeners();
    }

    /**
     * Notifies listeners.
     */
    protected void notifyListeners(){
        // The size is read once. A listener removing itself inside stateChanged makes the loop
        // skip one entry and then throw IndexOutOfBoundsException. Listeners added meanwhile are
        // not reached.
        for(int i=0, size=listeners.size(); i<size; i++){
            ((StateListener)listeners.get(i)).stateChanged(this);
        }
    }

    /**
     * Checks tracking change
     * @return is Tracking, does true.
     */
    public boolean isTrackingChanges(){
        return false;
    }

    /** Checks only viewer mode or not
     * @return is viewer mode, does true. */
    public boolean isViewerOnly(){
        return false;
    }

    /**
     * Logs debug message for the listener.
     */
    public void logListeners(){
        int size = listeners.size();
        DebugLog.debug(DebugCategory.SHOW, getClass().getName() + " listeners : " + size);
        for(int i = 0; i < size ;i++){
            StateListener l = (StateListener)listeners.get(i);
            DebugLog.debug(DebugCategory.SHOW, "listener " + i + " : " + l.getClass().getName());
            // Logging also fires stateChanged on every listener.
            l.stateChanged(this);
        }
    }
}
