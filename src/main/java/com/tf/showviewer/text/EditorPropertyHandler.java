package com.tf.showviewer.text;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The editor kit's listener on its component: a new document resets the kit's input attributes.
 */
public class EditorPropertyHandler implements PropertyChangeListener {

    private final StyledEditorKit kit;

    public EditorPropertyHandler(StyledEditorKit kit) {
        this.kit = kit;
    }

    /**
     * Gets the kit this handler belongs to.
     */
    StyledEditorKit getKit() {
        return kit;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if ("document".equals(evt.getPropertyName())) {
            kit.getInputAttributes();
        }
    }
}
