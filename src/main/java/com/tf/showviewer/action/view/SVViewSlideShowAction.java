package com.tf.showviewer.action.view;

import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ViewerActions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * <p>
 * MS PowerPoint의 Slide Show Action 을 처리한다.
 * </p>
 */
public class SVViewSlideShowAction extends ShowAction {

	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// Same entry point as SVSlideShowAction, so both menu paths start the show the same way.
		ViewerActions.startSlideShow(findApplication(e));
	}
	
	/* 
	 * @see com.tf.showviewer.action.ShowAction#initialize()
	 */
	@Override
	protected void initialize() {
		if(commandKeys == null) {
			commandKeys = new ArrayList<String>();
		}
		
		// These conditions match SVSlideShowAction as well.
		commandKeys.add("SlideCountCondition");
		commandKeys.add("FilterCondition");
	}
}
