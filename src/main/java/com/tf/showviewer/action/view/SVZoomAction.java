package com.tf.showviewer.action.view;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * <p>
 * MS PowerPoint의 Zoom Action을 담당하는 클래스
 * </p>
 */
public class SVZoomAction extends ShowAction {
	
	@Override
	protected void initialize() {
		if(commandKeys == null) {
			commandKeys = new ArrayList<String>();
		}
		
		// Zoom is gated by the note input and filter checks, not by slide count.
		commandKeys.add("InputNoteCondition");
		commandKeys.add("FilterCondition");
	}
	
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		ViewerActions.showZoomDialog(findApplication(e));
	}
}
