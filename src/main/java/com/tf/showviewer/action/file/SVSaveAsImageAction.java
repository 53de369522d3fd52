/*
 * Action that shows the save-as-image dialog for the event's application through ViewerActions,
 * adding the "FilterCondition" key to its command keys on initialization.
 */
package com.tf.showviewer.action.file;

import com.tf.showviewer.ViewerActions;
import com.tf.showviewer.action.ShowAction;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * save as image action
 * 
 */
public class SVSaveAsImageAction extends ShowAction{

	@Override
	protected void initialize(){
		
		if (commandKeys == null){
			commandKeys = new ArrayList<String>();
		}
		
		commandKeys.add("FilterCondition");
		
	}
	
	public void actionPerformed(ActionEvent e){
		ViewerActions.showSaveAsImageDialog(findApplication(e));
	}
}
