package com.tf.showviewer.filter.xml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A handler of one element of the table styles part. It knows the handler of the nearest open
 * element above it that got a handler, so that it can look at the names of its ancestors.
 */
public class ChildHandler {

    /** The reader of the table styles part. */
    protected TableStyleReader reader;

    private final String elementName;

    private final ChildHandler parent;

    public ChildHandler(String elementName, ChildHandler parent, TableStyleReader reader) {
        this.elementName = elementName;
        this.parent = parent;
        this.reader = reader;
    }

    /**
     * Called at the start tag of the element; calls {@link #onStartElement}.
     */
    public void startElement(String localName, Attributes attributes) throws SAXException {
        onStartElement(localName, attributes);
    }

    public void onStartElement(String localName, Attributes attributes) throws SAXException {
    }

    public void endElement(String localName) throws SAXException {
    }

    /**
     * @return the local name of the element
     */
    public String getElementName() {
        return elementName;
    }

    /**
     * @return the handler of the nearest open element above that got one, or null
     */
    public ChildHandler getParent() {
        return parent;
    }

    public TableStyleReader getReader() {
        return reader;
    }

    /**
     * Passes over an element that is not read where it stands.
     */
    protected void handleUnsupported() {
        DebugLog.trace(DebugCategory.SHOW, "table style element not read here: " + elementName);
    }
}
