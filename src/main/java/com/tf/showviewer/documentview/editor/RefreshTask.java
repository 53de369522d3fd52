/*
 * Switches the editor to a given slide and refreshes it, then passes the scroll index, the mode
 * and a title update to the window controller; mode 0 also sets the event handler's selection and
 * refreshes all UI state.
 */
package com.tf.showviewer.documentview.editor;

import com.tf.showviewer.ShowWindowController;
import com.tf.showviewer.doc.Slide;

/**
 * Holds its inputs in final fields, so every run applies the same switch.
 */
class RefreshTask implements Runnable {
	final EditorComponent view;
	final Slide document;
	final int mode;
	final int index;
	
	RefreshTask(EditorComponent view, Slide document, int mode, int index) {
		super();
		this.view = view;
		this.document = document;
		this.mode = mode;
		this.index = index;
	}
	
	public void run() {
		view.setCurrentSlide(document);
		view.refreshSlide(document);

		if (mode == 0){
			// event handler and UI state update
			view.getViewContext().getEventHandler().setSelection(document);
            view.getViewContext().getShowApplication().getUIStateManager().refreshAll();
		}
		
		ShowWindowController windowController = view.getViewContext().getShowApplication().getUIContainerManager(); 
		windowController.setScrollPosition(index);
		windowController.setMode(mode);
        windowController.updateTitle();
	}
}
