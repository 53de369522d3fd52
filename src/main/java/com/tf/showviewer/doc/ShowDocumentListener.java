package com.tf.showviewer.doc;

import java.util.EventListener;

/**
 * Listens for changes of a show document.
 */
public interface ShowDocumentListener extends EventListener {

    /**
     * Called when the state of the document changes.
     */
    void onDocumentChanged(DocumentEvent evt);
}
