package com.tf.showviewer.text;

/**
 * A text component edited through an editor kit, whose property handler it holds.
 */
public abstract class EditableTextComponent extends TextComponent {

    private EditorPropertyHandler handler;

    /**
     * Installs the handler of the editor kit.
     */
    public void setHandler(EditorPropertyHandler handler) {
        this.handler = handler;
    }

    /**
     * Removes the handler when it is the installed one.
     */
    public void clearHandler(EditorPropertyHandler handler) {
        if (this.handler == handler) {
            this.handler = null;
        }
    }

    /**
     * Gets the installed handler, or null.
     */
    EditorPropertyHandler getHandler() {
        return handler;
    }
}
