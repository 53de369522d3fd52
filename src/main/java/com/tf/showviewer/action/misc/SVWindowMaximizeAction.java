package com.tf.showviewer.action.misc;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;

/**
 * MS PowerPoint의 Maximize 버튼이나 Restore 버튼을 담당한다.
 */
public class SVWindowMaximizeAction extends ShowAction {

	/**
	 * 이벤트를 받았을 때 윈도우크기를 조절한다. 
	 *
	 * @param e 이벤트
	 */
	public void actionPerformed(ActionEvent e) {
		// One call backs both the maximize and the restore buttons, so no window state is checked
		// here.
		ViewerActions.maximizeWindow(findApplication(e));
	}
}
