package com.tf.showviewer.action.view;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * <p>
 * MS PowerPoint의 View Normal Action에 관한 클래스 
 * </p>
 */
public class SVNormalViewAction extends ShowAction {
	
	@Override
	protected void initialize() {
		// Reuse any list already built and create one only when none exists.
		if(commandKeys == null) {
			commandKeys = new ArrayList<String>();
		}
		
		// Only the filter check applies, with no slide count check unlike the sorter and slide
		// show actions.
		commandKeys.add("FilterCondition");
	}
	
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		ViewerActions.selectNormalView(findApplication(e));
	}
}
