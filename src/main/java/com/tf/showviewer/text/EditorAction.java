package com.tf.showviewer.text;

import java.awt.event.ActionEvent;

/**
 * An action on an editable text component and its editor kit.
 */
public abstract class EditorAction extends TextAction {

    public EditorAction(String name) {
        super(name);
    }

    /**
     * Gets the editable component the event comes from, or null.
     */
    protected final EditableTextComponent getEditorComponent(ActionEvent e) {
        Object source = e == null ? null : e.getSource();
        return source instanceof EditableTextComponent ? (EditableTextComponent) source : null;
    }

    /**
     * Gets the editor kit installed on the component, or null.
     */
    protected final StyledEditorKit getEditorKit(EditableTextComponent c) {
        EditorPropertyHandler handler = c.getHandler();
        return handler == null ? null : handler.getKit();
    }
}
