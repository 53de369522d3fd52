/*
 * Selects all text in the zoom combo's editor when focus arrives and clears the selection when it
 * leaves, so typing replaces the shown zoom.
 */
package com.tf.showviewer.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.text.JTextComponent;

class ZoomFocusListener implements FocusListener {
	final SVSZoomComboBox zoomCombo;

	ZoomFocusListener(SVSZoomComboBox owner) {
		super();
		this.zoomCombo = owner;
	}

	public void focusGained(FocusEvent e) {
		JTextComponent text = (JTextComponent) (zoomCombo.getEditor()).getEditorComponent();
		text.selectAll();
	}

	public void focusLost(FocusEvent e) {
		// Casts the event's component, so this listener must be registered on a text component.
		JTextComponent text = (JTextComponent) e.getComponent();
		text.select(0, 0);
	}
}
