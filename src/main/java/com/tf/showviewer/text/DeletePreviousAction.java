/*
 * Backspace handling: deletes the current selection or the character before the caret. When
 * nothing is removed, it gives look-and-feel error feedback.
 */
package com.tf.showviewer.text;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

/* package */ class DeletePreviousAction extends TextAction {

    /** Create this action with the appropriate identifier. */
    DeletePreviousAction() {
        super("delete-previous");
    }


    /** The operation to perform when this action is triggered. */
    public void actionPerformed(ActionEvent e) {
        TextComponent target = getTextComponent(e);
        boolean beep = true;
        if ((target != null) && (target.isEditable())) {
            try {
                Document2 doc = target.getDocument();
                Caret caret = target.getCaret();
                int dot = caret.getDot();
                int mark = caret.getMark();
                // A selection is removed from its lower end, whichever way it was made. For
                // example, dot 7 and mark 3 give remove(3, 4).
                if (dot != mark) {
                    doc.remove(Math.min(dot, mark), Math.abs(dot - mark));
                    beep = false;
                }
                else if (dot > 0) {
                    int delChars = 1;

                    // If the two characters before the caret are a high surrogate followed by a
                    // low surrogate, both are removed so the pair is never split.
                    if (dot > 1) {
                        String dotChars = doc.getText(dot-2, 2);
                        int ic1 = dotChars.charAt(0);
                        int ic2 = dotChars.charAt(1);
                        if (ic1 >= 0xD800 && ic1 <= 0xDBFF && ic2 >= 0xDC00 && ic2 <= 0xDFFF) {
                            delChars = 2;
                        }
                    }

                    doc.remove(dot - delChars, delChars);
                    beep = false;
                }
            } catch (TextException bl) {
            }
        }
        // Feedback is given for a null or read-only target, a caret at 0, or a TextException.
        if (beep) {
            UIManager.getLookAndFeel().provideErrorFeedback(target);
        }
    }
}
