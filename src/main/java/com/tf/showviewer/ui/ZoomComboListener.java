/*
 * Forwards zoom combo box events to SVSZoomComboBox. An edit committed in the combo's editor goes
 * to zoomEdited, and a newly selected item goes to zoomSelected, each with the source combo and
 * its editor's text field. Events whose source is not a JComboBox are dropped.
 */
package com.tf.showviewer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;

class ZoomComboListener implements ActionListener, ItemListener {

	final SVSZoomComboBox zoomComboBox;

    ZoomComboListener(final SVSZoomComboBox zoomComboBox) {
		this.zoomComboBox = zoomComboBox;
	}

    @Override
    public void actionPerformed(final ActionEvent e) {
        JTextField textField = null;
        JComboBox combo = null;
        // JComboBox sends "comboBoxEdited" when editing in its editor ends. Other commands, such
        // as "comboBoxChanged", are skipped here because itemStateChanged handles selection.
        if(e.getActionCommand().equals("comboBoxEdited")) {
            final Object source = e.getSource();
            if(source instanceof JComboBox) {
                combo = (JComboBox)source;
                // Assumes the editor component is a JTextField; any other editor type makes this
                // cast throw ClassCastException.
                textField = (JTextField)combo.getEditor().getEditorComponent();
            }

            if(textField == null || combo == null) {
                DebugLog.debug(DebugCategory.SHOW, "EDITED : combo is null, editor is null");
                return;
            }
            this.zoomComboBox.zoomEdited(combo, textField);
        }
    }

    @Override
    public void itemStateChanged(final ItemEvent e) {
        JTextField tfFld = null;
        JComboBox combo = null;
        final Object source = e.getSource();

        if(source instanceof JComboBox) {
            combo = (JComboBox)source;
            tfFld = (JTextField)combo.getEditor().getEditorComponent();

            if (combo == null || tfFld == null) {
				DebugLog.debug(DebugCategory.SHOW, "CHANGED : combo is null, editor is null");
                return;
            }

            final int stateChange = e.getStateChange();
            // A selection change fires DESELECTED for the old item and SELECTED for the new one.
            // Only SELECTED reaches zoomSelected, so each change is applied once.
            if (stateChange == ItemEvent.SELECTED) {
                this.zoomComboBox.zoomSelected(combo, tfFld);
            }
        }

    }
}
