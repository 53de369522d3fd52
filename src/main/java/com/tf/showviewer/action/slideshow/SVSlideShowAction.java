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
		ViewerActions.startSlideShow(getShowApplication(e));
	}

	/* 
	 * @see com.tf.showviewer.action.ShowAction#initConditions()
	 */
	@Override
	protected void initConditions() {
		// The list is created only if none exists, so entries already there are kept.
		if(conditions == null) {
			conditions = new ArrayList<String>();
		}
		
		// Appends rather than replaces, so a second call lists both names twice.
		conditions.add("SlideCountCondition");
		conditions.add("FilterCondition");
	}
}
