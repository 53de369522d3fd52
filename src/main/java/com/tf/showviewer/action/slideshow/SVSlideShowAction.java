/*
 * Calls ViewerActions.startSlideShow for the event's application, and in initialize adds two
 * condition keys to the inherited commandKeys list.
 */
package com.tf.showviewer.action.slideshow;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class SVSlideShowAction extends ShowAction {
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		ViewerActions.startSlideShow(findApplication(e));
	}

	/* 
	 * @see com.tf.showviewer.action.ShowAction#initialize()
	 */
	@Override
	protected void initialize() {
		// Creates the list only when none exists yet, so keys that are already in it are kept.
		if(commandKeys == null) {
			commandKeys = new ArrayList<String>();
		}
		
		commandKeys.add("SlideCountCondition");
		commandKeys.add("FilterCondition");
	}
}
