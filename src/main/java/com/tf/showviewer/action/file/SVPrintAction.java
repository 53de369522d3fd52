/*
 * Action that prints the document of the event's application through ViewerActions.printDefault.
 * Its enabled state follows the slide-count and filter conditions until setFlag(false) turns
 * printing off.
 */
package com.tf.showviewer.action.file;

import com.tf.showviewer.ViewerActions;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.api.Toggleable;
import com.tf.showviewer.uistate.StateCondition;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * Print Action.
 */
public class SVPrintAction extends ShowAction implements Toggleable {

	/**
	 * Starts true. While it is false, every state change keeps the action disabled instead of
	 * letting the superclass evaluate the condition.
	 */
	private boolean printAvailable = true;
	
	/** Constructor
	 */
	public SVPrintAction(){
		
	}
	
	/** Print의 실행 메소드
	 */
	public void actionPerformed(ActionEvent e) {
		ViewerActions.printDefault(findApplication(e));
	}
	
	@Override
	protected void initialize(){
		
		if (commandKeys == null){
			commandKeys = new ArrayList<String>();
		}
		
		commandKeys.add("SlideCountCondition");
		commandKeys.add("FilterCondition");
		
	}
	
	@Override
	public synchronized void stateChanged(StateCondition cond){
		if(printAvailable){
			super.stateChanged(cond);
		}else{
			setEnabled(false);
		}
	}
	
	/**
	 * Takes effect at the next stateChanged call, not immediately.
	 */
	public void setFlag(boolean isAvailable){
		printAvailable = isAvailable;
	}
}
