/*
 * On release of Enter, walks up from the text field that raised the event to its enclosing combo
 * box and passes both to the owning zoom combo's zoomEdited. All other keys are ignored.
 */
package com.tf.showviewer.ui;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;

class ZoomKeyListener implements KeyListener {
	final SVSZoomComboBox zoomCombo;
	
	ZoomKeyListener(SVSZoomComboBox owner) {
		super();
		this.zoomCombo = owner;
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {

		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			JComboBox combo = null;
			JTextField f = null;

			Object o = e.getSource();

			if (o instanceof JTextField) {
				f = (JTextField) o;
				Container p = f.getParent();
				// Stops at the first JComboBox ancestor. If none is found or the source is not a
				// text field, only a debug message is logged.
				while (p != null) {
					if (p instanceof JComboBox) {
						combo = (JComboBox) p;
						break;
					} else {
						p = p.getParent();
					}
				}
			}

			if (f != null && combo != null) {
				zoomCombo.zoomEdited(combo, f);
			} else {
				DebugLog.debug(DebugCategory.SHOW, "MAC EDITED : combo is null, editor is null");
			}
		}
	}
}
