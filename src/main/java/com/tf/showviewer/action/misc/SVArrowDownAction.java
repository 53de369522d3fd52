package com.tf.showviewer.action.misc;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;

public class SVArrowDownAction extends ShowAction {

	/**
	  * Invoked when an action occurs.
	  */
	public void actionPerformed(ActionEvent e) {
		// Down arrow advances one slide row on the application resolved from this event.
		ViewerActions.nextSlideRow(findApplication(e));
	}
}
