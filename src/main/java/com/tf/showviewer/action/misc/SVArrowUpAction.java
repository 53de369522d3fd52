package com.tf.showviewer.action.misc;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;

public class SVArrowUpAction extends ShowAction {
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// Up arrow is the counterpart of down and calls previousSlideOrPage.
		ViewerActions.previousSlideOrPage(getShowApplication(e));
	}
}
