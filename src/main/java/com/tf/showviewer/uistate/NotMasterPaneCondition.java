package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;

/**
 * Condition of master panel is selected or not.
 */
public class NotMasterPaneCondition extends StateCondition {

    /**
     * Constructor that initialize
     * @param application a ShowApplication
     */
	public NotMasterPaneCondition(IShowApplication application) {
        super(application);
    }

	/**
	 * Evaluate value.
	 * @return if master panel is not selected does true. 
	 */
	public boolean evaluate() {
		// Grid visibility is the master-pane test; SlideCountCondition uses the same check.
		return !getApplication().getIBasePane().isMasterView();
	}
}
