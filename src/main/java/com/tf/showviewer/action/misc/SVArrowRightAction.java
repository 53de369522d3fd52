package com.tf.showviewer.action.misc;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;

public class SVArrowRightAction extends ShowAction {
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// Right arrow moves by one slide or page, unlike down, which calls nextSlideRow.
		ViewerActions.nextSlideOrPage(findApplication(e));
	}
}
