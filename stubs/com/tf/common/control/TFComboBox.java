// Stand-in for the outside framework: the program's combo box.
package com.tf.common.control;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;

/**
 * A combo box of the program's tool bars. An editable one takes the text typed into its editor
 * when the user confirms it; the text its owner wrote there is not chosen again when the editor
 * loses the focus.
 */
public class TFComboBox extends JComboBox<Object> {
    private static final long serialVersionUID = 1L;

    @Override
    public void actionPerformed(ActionEvent e) {
        // Swing's look and feel sends the editor itself as the source when the editor loses the
        // focus; a confirmed entry comes from the editor's text field.
        if (e.getSource() != getEditor()) {
            super.actionPerformed(e);
        }
    }
}
