package com.tf.showviewer.action.misc;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;

public class SVRestoreOutline extends ShowAction {
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// Shows the outline in the side pane; SVRestoreSlides is the one that calls showNormalView.
		ViewerActions.showOutlineView(findApplication(e));
	}
}
