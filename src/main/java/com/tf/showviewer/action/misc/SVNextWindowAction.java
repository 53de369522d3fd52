package com.tf.showviewer.action.misc;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;

/**
 * MS PowerPoint의 Next Window
 */
public class SVNextWindowAction extends ShowAction {

	/**
	 * 이벤트를 받았을때 다음 윈도우로 전환한다. 
	 *
	 * @param e 이벤트
	 */
	public void actionPerformed(ActionEvent e) {
		// Counterpart of SVPreviousWindowAction; both resolve the target application from the
		// event.
		ViewerActions.nextWindow(findApplication(e));
	}
}
