package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;

/** the implementation of StateContion.
 * It handles Null object pattern. */
class NullCondition extends StateCondition {
    final ConditionManager manager;
    
    /**
     * Constructor that initialize
     * @param manager a Condition manager.
     * @param application a ShowApplication
     */
    NullCondition(ConditionManager manager, IShowApplication application){
        super(application);
    	this.manager = manager;
    }
    
    
    /**
     * Evaluate a value
     * @return fixed value false.
     */
    public boolean evaluate(){
        // Since enabled starts false and this never returns true, update notifies listeners only
        // if setEnabled has changed the flag first.
        return false;
    }
}
