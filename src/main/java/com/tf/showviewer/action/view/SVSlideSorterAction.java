package com.tf.showviewer.action.view;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * <p>
 * MS PowerPoint의 View Slide Sorter Action에 관한 클래스 
 * </p>
 */
public class SVSlideSorterAction extends ShowAction {
	
	@Override
	protected void initialize() {
		if(commandKeys == null) {
			commandKeys = new ArrayList<String>();
		}
		
		// Same two conditions as the slide show actions, appended to whatever the list already
		// holds.
		commandKeys.add("SlideCountCondition");
		commandKeys.add("FilterCondition");
	}
	
	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		ViewerActions.selectSlideSorter(findApplication(e));
	}
}
