package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;

/**
 * Condition of shape edit mode
 */
public class ShapeEditableViewCondition extends StateCondition {

    /**
     * Constructor that initialize
     * @param application
     */
    public ShapeEditableViewCondition(IShowApplication application) {
        super(application);
    }

    /**
     * Evaluate value.
     * @return false in viewer mode or when the scroll position is 1, else true
     */
    public boolean evaluate() {
	// Viewer mode decides first, before the pane is consulted.
	if (application.isViewerMode()) {
	    return false;
	}

	// Any scroll position other than exactly 1 enables; for example, 0 or 2 both give true.
	return getApplication().getIBasePane().getViewMode() != 1;
    }
}
