package com.tf.showviewer.text;

/**
 * A place in a document that follows the text as it is edited.
 */
public interface Position {

    /**
     * Gets the current offset of the position in the document.
     */
    public int getOffset();
}
