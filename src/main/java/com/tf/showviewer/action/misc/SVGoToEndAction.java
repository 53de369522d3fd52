/*
 * On each action event, passes the application that findApplication returns for it to
 * ViewerActions.goLastPage.
 */
package com.tf.showviewer.action.misc;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;

public class SVGoToEndAction extends ShowAction {
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		ViewerActions.goLastPage(findApplication(e));
	}
}
