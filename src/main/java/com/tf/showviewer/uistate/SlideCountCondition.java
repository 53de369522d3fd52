package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ui.ShowViewContext;

/**
 * Condition of slides
 */
public class SlideCountCondition extends StateCondition{
    
    /**
     * Constructor that initialize
     *
     * @param application
     */
    public SlideCountCondition(IShowApplication application){
        super(application);
    }
    
    /**
     * Evaluate value
     * @return boolean value of slide count big than 0.
     */
    public boolean evaluate(){
        ShowViewContext pane = getApplication().getIBasePane();
        // With the grid visible only masters count, so 0 masters and 5 slides gives false.
        // Otherwise only slides count.
        if(pane.isMasterView()){
            return getApplication().getShowDocument().getMasterCount() > 0;
        }else{
            return getApplication().getShowDocument().getSlideCount() > 0;
        }
    }
    
}
