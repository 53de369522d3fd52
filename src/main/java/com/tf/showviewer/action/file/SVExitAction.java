/*
 * Action that calls exit(3) on the shared ConfigHelper instance when fired, and adds the
 * "FilterCondition" key to its command keys on initialization.
 */
package com.tf.showviewer.action.file;

import com.tf.common.manager.ConfigHelper;
import com.tf.showviewer.action.ShowAction;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class SVExitAction extends ShowAction {

	@Override
	protected void initialize() {
		if (commandKeys == null){
			commandKeys = new ArrayList<String>();
		}
		commandKeys.add("FilterCondition");
	}
	
	public void actionPerformed(ActionEvent e) {
		ConfigHelper.getInstance().exit(3);
	}

}
