package com.tf.showviewer.filter;

import com.tf.io.DocumentSource;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.filter.xml.PptxFilter;

/**
 * The filter the viewer uses. Without a path it gives an empty untitled document; with a path it
 * reads the presentation package (.pptx, .ppsx, .potx) at that path.
 */
public class DefaultFilter implements Filter {

    private String path;

    private PptxFilter pptxFilter;

    /**
     * A filter that gives an empty untitled document.
     */
    public DefaultFilter() {
    }

    /**
     * A filter that reads the presentation at the given path.
     *
     * @param path the file path
     */
    public DefaultFilter(String path) {
        this.path = path;
    }

    public ShowDocument readDocument() throws FilterException {
        if (path == null) {
            return new ShowDocument();
        }
        DocumentSource source = new DocumentSource(path);
        pptxFilter = new PptxFilter();
        pptxFilter.open(source);
        ShowDocument document = pptxFilter.loadDocument(source);
        document.setDocumentProperties(pptxFilter.getDocument());
        return document;
    }

    public void dispose() {
        pptxFilter = null;
    }
}
