package com.tf.showviewer.text;

import java.awt.event.ActionEvent;

/**
 * A text component that takes typed text as a whole action event.
 */
public interface EditorTextComponent {

    /**
     * Replaces the selection with the text of the event's action command.
     */
    public void replaceSelection(ActionEvent e);
}
