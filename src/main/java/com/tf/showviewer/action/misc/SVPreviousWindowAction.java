package com.tf.showviewer.action.misc;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;

/**
 * MS PowerPoint의 Previous Window
 */
public class SVPreviousWindowAction extends ShowAction {
	/**
	 * 이벤트를 받았을때 이전 윈도우로 전환한다. 
	 *
	 * @param e 이벤트
	 */
	public void actionPerformed(ActionEvent e) {
		// Cycles to the previous application window, the mirror of SVNextWindowAction's nextWindow
		// call.
		ViewerActions.previousWindow(findApplication(e));
	}
}
