/*
 * Inserts a newline at the selection. For editor components, the input attributes are saved into a
 * cached set, replaced by the preceding character's paragraph attributes while the newline is
 * inserted, and then the saved attributes are added back. A plain text component just receives a
 * newline. A read-only or disabled target gets error feedback instead.
 */
package com.tf.showviewer.text;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

/**
 * <HR>
 * <BR>
 * Bound to insert-break
 */
public class InsertBreakAction extends EditorAction {

    /**
     * Create this object with the appropriate identifier.
     */
    InsertBreakAction() {
        super("insert-break");
    }


    /** The operation to perform when this action is triggered. */
    public void actionPerformed(ActionEvent e) {
        EditableTextComponent target = getEditorComponent(e);
        if (target != null) {
            // edit 가능 여부 검사
            if(target.isEditable() == false || target.isEnabled() == false) {
                UIManager.getLookAndFeel().provideErrorFeedback(target);
                return;
            }

            StyledEditorKit kit = getEditorKit(target);
            // The cached set is emptied by removing its own attributes, so it can be reused
            // instead of reallocated.
            if (breakAttributes != null) {
                breakAttributes.removeAttributeSet(breakAttributes);
            } else {
                breakAttributes = new BreakAttributeSet();
            }
            MutableAttributeSet inputAttributes = kit.getInputAttributes();
            breakAttributes.addAttributes(inputAttributes);
            inputAttributes.removeAttributeSet(inputAttributes);
            // The newline takes on the attributes of the paragraph holding the character just
            // before the caret.
            inputAttributes.addAttributes(((StyledTextDocument)target.getDocument()).getParagraphElement(target.getCaretPosition() - 1).getAttributes());
            target.replaceSelection("\n");
            // The saved attributes are layered over the paragraph attributes, so typing after the
            // break keeps the previous input style.
            inputAttributes.addAttributes(breakAttributes);
        } else {
            TextComponent plainTarget = getTextComponent(e);
            if (plainTarget != null) {
                if(plainTarget.isEditable() == false || plainTarget.isEnabled() == false) {
                    UIManager.getLookAndFeel().provideErrorFeedback(plainTarget);
                    return;
                }
                plainTarget.replaceSelection("\n");
            }
        }
    }

    /**
     * A single set is shared by every call on this action instance, and its contents matter only
     * within one actionPerformed call.
     */
    private BreakAttributeSet breakAttributes; //XXX 가급적 복수의 instance를 만들지 않도록 캐쉬한다.
}
