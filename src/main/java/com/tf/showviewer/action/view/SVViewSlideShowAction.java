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
		ViewerActions.startSlideShow(getShowApplication(e));
	}
	
	/* 
	 * @see com.tf.showviewer.action.ShowAction#initConditions()
	 */
	@Override
	protected void initConditions() {
		if(conditions == null) {
			conditions = new ArrayList<String>();
		}
		
		// These conditions match SVSlideShowAction as well.
		conditions.add("SlideCountCondition");
		conditions.add("FilterCondition");
	}
}
