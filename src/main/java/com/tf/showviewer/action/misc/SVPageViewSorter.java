package com.tf.showviewer.action.misc;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;

public class SVPageViewSorter extends ShowAction {
	 /**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// The sorter view is served by selectPageNotes, as in SVSlideSorterAction.
		ViewerActions.selectPageNotes(findApplication(e));
	}
}
