package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ui.ShowViewContext;

import java.util.List;

/**
 * Condition of selected slide
 */
public class SlideSelectCondition extends StateCondition{
    
    /**
     * Constructor that initialize
     * @param application
     */
    public SlideSelectCondition(IShowApplication application){
        super(application);
    }
    
    /**
     * Returns false so listeners are notified on every update.
     */
    protected boolean allowsUpdate(){
        // just return false : do not use smart update.
        return false;
    }
    
    /**
     * Evaluate value
     * @return selection slide count is big than 0.
     */
    public boolean evaluate(){
        ShowViewContext pane = getApplication().getIBasePane();
        List selected = pane.getEventHandler().getSelectedItems();
        // A null selection counts as empty. Because allowsUpdate returns false, every update
        // notifies listeners, so a change between two non-empty selections still reaches them.
        return selected != null && selected.size() > 0;
    }
    
}
