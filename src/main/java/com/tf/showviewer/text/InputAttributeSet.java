package com.tf.showviewer.text;

/**
 * The attributes that an editor kit gives to the next typed characters.
 */
public class InputAttributeSet extends SimpleAttributeSet {

    /**
     * Creates the input attributes of the given kit.
     */
    public InputAttributeSet(StyledEditorKit kit) {
    }
}
