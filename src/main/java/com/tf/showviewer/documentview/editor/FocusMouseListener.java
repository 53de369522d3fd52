package com.tf.showviewer.documentview.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Local focus mouse listener.
 *
 */
public class FocusMouseListener extends MouseAdapter {

	final EditorPanel panel;
	
	protected FocusMouseListener(EditorPanel panel) {
		this.panel = panel;
	}
	
	/**
	 * Moves the focus to the editor view and makes it the current view
	 * unless the current view is editing.
	 * @param e the mouse event
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		panel.editorView.requestFocus();
		// The view is not switched while the current view is editing, so an edit in progress keeps
		// its view.
		if (!panel.container.getCurrentView().isEditing()) {
			panel.container.setCurrentView(panel.editorView);
		}
	}
}
