package com.tf.showviewer.text;

import java.awt.event.ActionEvent;
import java.util.Locale;

import com.tf.common.i18n.LanguageUtil;
import com.tf.showviewer.util.ClipboardUtil;

/**
 * <HR>
 * <BR>
 * Bound to default typed action.
 */
public class DefaultTypedAction extends EditorAction {

    /**
     * Create this action.
     */
    public DefaultTypedAction() {
        super("default-typed");
    }

    /** The operation to perform when this action is triggered. */
    public void actionPerformed(ActionEvent e) {
    
        // typing with the control key held is ignored
        if ( 2 ==  (e.getModifiers() & ActionEvent.CTRL_MASK) ) {
            return;
        }
        
        EditableTextComponent target = getEditorComponent(e);
        // A read-only or disabled component ignores typing silently, without error feedback.
        if (target.isEditable() == false || target.isEnabled() == false) {
            return;
        }
        StyledEditorKit kit = getEditorKit(target);
        String content = e.getActionCommand();

        if ((content != null) && (content.length() > 0)) {
            for (int i = 0; i < content.length(); i++) {
                char c = content.charAt(i);
                // Control characters below 0x20 and DEL (0x7f) are skipped, while the rest of the
                // command is still inserted.
                if (c < 0x20 || c == 0x7f) {
                    continue;
                }
                // The document must be a StyledTextDocument or the cast fails.
                StyledTextDocument doc = (StyledTextDocument) target.getDocument();

                // add insert attributes
                MutableAttributeSet set = kit.getInputAttributes();
                // Language and direction are set on the input attributes before each character is
                // inserted, so the character carries them.
                Locale loc = ClipboardUtil.getLocale(target, c);
                boolean rtl = CharacterDirection.isRtl(c);
                CharacterDirection charDirect = CharacterDirection.resolve(rtl, loc, c);
                TextStyleConstants.setLanguage(set, LanguageUtil.getLanguage(charDirect.getName()));
                if (rtl) {
                    // true marks a right-to-left character, false any other.
                    TextStyleConstants.setRightToLeft(set, true);
                } else {
                    TextStyleConstants.setRightToLeft(set, false);
                }

                // An EditorTextComponent is given an event carrying only the single
                // character.
                if (target instanceof EditorTextComponent) {
                    ((EditorTextComponent) target).replaceSelection(new ActionEvent(e.getSource(),
                            e.getID(), String.valueOf(c), e.getWhen(), e.getModifiers()));
                } else {
                    int caret = target.getCaretPosition();
                    // Adjusts the input attributes for the caret position before the character
                    // replaces the selection.
                    kit.applyInsertAttributes((StyledTextDocument) doc, caret);
                    target.replaceSelection(String.valueOf(c));
                }
            }
        }
    }
}
