package com.tf.showviewer.action.misc;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;

public class SVArrowLeftAction extends ShowAction {
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// Left arrow steps back one slide or page, not one slide row.
		ViewerActions.previousSlideOrPage(findApplication(e));
	}
}
