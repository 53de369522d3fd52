package com.tf.showviewer.documentview.noteinput;

import java.awt.Insets;

import javax.swing.JTextArea;

/**
 * The text area of the notes pane: the notes of the selected slide, wrapped at word boundaries
 * and read only.
 */
public class NoteTextArea extends JTextArea {

    final NoteInputView view;

    public NoteTextArea(NoteInputView view) {
        this.view = view;
        setEditable(false);
        setWrapStyleWord(true);
        setMargin(new Insets(6, 8, 6, 8));
    }
}
