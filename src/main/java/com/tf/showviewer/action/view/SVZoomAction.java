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
	protected void initConditions() {
		if(conditions == null) {
			conditions = new ArrayList<String>();
		}
		
		// Zoom is gated by the note input and filter checks, not by slide count.
		conditions.add("InputNoteCondition");
		conditions.add("FilterCondition");
	}
	
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		ViewerActions.showZoomDialog(getShowApplication(e));
	}
}
