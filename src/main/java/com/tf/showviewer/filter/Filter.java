package com.tf.showviewer.filter;

import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.filter.exception.FilterException;

/**
 * Reads a presentation into the show document model.
 */
public interface Filter {

    /**
     * Reads the document this filter was made for.
     *
     * @return the document read
     * @throws FilterException when the source cannot be read as a presentation
     */
    ShowDocument readDocument() throws FilterException;

    /**
     * Releases what the filter still holds.
     */
    void dispose();
}
