package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.common.ShowController;

/**
 * Condition of document controller
 */
public class DocumentControllerCondition extends StateCondition{

    /**
     * Constructor that initialize
     * @param application
     */
	public DocumentControllerCondition(IShowApplication application) {
		super(application);
	}

	public boolean isViewerOnly() {
		// This opts out of the loading skip in update, so listeners are told this condition is
		// false while the document is loading.
		return true;
	}
	
	/** 
	 * Evaluates condition.
	 * @return if evaluated value is true does true.
	 */
	public boolean evaluate() {
		ShowController controller = getApplication().getDocumentController();
		return (controller != null && !getApplication().getUIContainerManager().isActive() && !controller.isFiltering());
	}
}
