package com.tf.showviewer.text;

import java.awt.Color;

import javax.swing.JComponent;

/**
 * A component that shows a document with a caret and a selection.
 */
public abstract class TextComponent extends JComponent {

    public abstract Document2 getDocument();

    public abstract Caret getCaret();

    public abstract int getCaretPosition();

    /**
     * Moves the caret there and drops the selection.
     */
    public abstract void moveCaret(int offset);

    /**
     * Moves the caret there and keeps the mark, so the selection grows or shrinks.
     */
    public abstract void extendCaret(int offset);

    /**
     * Replaces the selected text (or inserts at the caret).
     */
    public abstract void replaceSelection(String text);

    public abstract boolean isEditable();

    public abstract TextUI getUI();

    public abstract Color getSelectionColor();
}
