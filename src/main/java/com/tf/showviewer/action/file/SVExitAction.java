package com.tf.showviewer.action.file;

import com.tf.common.manager.ConfigHelper;
import com.tf.showviewer.action.ShowAction;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class SVExitAction extends ShowAction {

	@Override
	protected void initConditions() {
		// Keeps any condition keys already registered and only appends FilterCondition.
		if (conditionKeys == null){
			conditionKeys = new ArrayList<String>();
		}
		conditionKeys.add("FilterCondition");
	}
	
	public void actionPerformed(ActionEvent e) {
		ConfigHelper.getInstance().exit(3);
	}

}
