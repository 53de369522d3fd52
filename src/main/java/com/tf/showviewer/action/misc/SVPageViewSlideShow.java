/*
 * On each action event, calls ViewerActions.playSlideShow with the application that
 * findApplication returns and a fixed true flag.
 */
package com.tf.showviewer.action.misc;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;

public class SVPageViewSlideShow extends ShowAction {
	 /**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		ViewerActions.playSlideShow(findApplication(e), true);
	}
}
