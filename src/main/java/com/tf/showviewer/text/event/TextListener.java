package com.tf.showviewer.text.event;

import java.util.EventListener;

import com.tf.showviewer.text.Document2;

/**
 * Told when the text or the attributes of a document change.
 */
public interface TextListener extends EventListener {

    /**
     * Called after a change of the document's text or attributes.
     *
     * @param source the document that changed
     */
    public void textChanged(Document2 source);
}
