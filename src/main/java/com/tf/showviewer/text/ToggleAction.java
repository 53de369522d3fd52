package com.tf.showviewer.text;

import java.awt.event.ActionEvent;

/* package */ class ToggleAction extends TextAction {
    /** Create a new ToggleAction.
     * @param name the name of the Action
     * @param select a boolean indicating whether moving the caret to the
     * current selection point will cause a selection
     */
    ToggleAction(String name, boolean select) {
        super(name);
        this.select = select;
    }

    /**
     * Actually place the caret at the selection point.
     * @param e the event triggering the Action (e.g. a keystroke)
     */
    public void actionPerformed(ActionEvent e) {
        TextComponent t = getTextComponent(e);
        // Does nothing when the event has no text component.
        if (t != null) {
            // The new offset is the position TextBoundsUtil maps the current caret to.
            int newCaretPos = TextBoundsUtil.getPosition(t,t.getCaretPosition()).getOffset();
            // A true select flag calls moveCaret; a false one calls extendCaret.
            if (select) {
                t.moveCaret(newCaretPos);
            } else {
                t.extendCaret(newCaretPos);
            }
        }
    }

    private boolean select;
}
