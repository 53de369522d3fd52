package com.tf.showviewer.action.misc;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;

public class SVRestoreSlides extends ShowAction {
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// Shows the normal view with the slide thumbnails; the outline is handled by SVRestoreOutline.
		ViewerActions.showNormalView(findApplication(e));
	}
}
