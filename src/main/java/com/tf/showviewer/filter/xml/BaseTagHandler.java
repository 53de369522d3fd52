package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Base of the handlers the {@link FilterContext} calls for the elements of a presentation part.
 * The names given to the constructor are the elements the handler is registered for or, for
 * handlers registered under a child element, the parents that child may have (see
 * {@link FilterContext}).
 */
public abstract class BaseTagHandler {

    /** The context that calls this handler. */
    protected FilterContext context;

    private final String[] names;

    protected BaseTagHandler(FilterContext context) {
        this(context, (String[]) null);
    }

    protected BaseTagHandler(FilterContext context, String... names) {
        this.context = context;
        this.names = names == null ? new String[0] : names;
    }

    /**
     * @return the element names given at construction, never null
     */
    String[] getNames() {
        return names;
    }

    /**
     * Called at the start tag of the element; calls {@link #onStartElement}.
     *
     * @param localName the local name of the element
     * @param attributes its attributes
     */
    public void startElement(String localName, Attributes attributes) throws SAXException {
        onStartElement(localName, attributes);
    }

    /**
     * Called at the end tag of the element; calls {@link #onEndElement}.
     *
     * @param localName the local name of the element
     */
    public void endElement(String localName) throws SAXException {
        onEndElement(localName);
    }

    /**
     * Called with the text of the element.
     */
    public void characters(String text) {
    }

    public void onStartElement(String localName, Attributes attributes) throws SAXException {
    }

    public void onEndElement(String localName) throws SAXException {
    }

    public FilterContext getContext() {
        return context;
    }

    public PresentationParser getParser() {
        return context.getParser();
    }

    public DocHandler getDocHandler() {
        return context.getDocHandler();
    }
}
