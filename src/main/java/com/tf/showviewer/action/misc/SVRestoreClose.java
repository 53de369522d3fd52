/*
 * On each action event, passes the application that findApplication returns for it to
 * ViewerActions.resetView.
 */
package com.tf.showviewer.action.misc;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;

public class SVRestoreClose extends ShowAction {
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		ViewerActions.resetView(findApplication(e));
	}
}
