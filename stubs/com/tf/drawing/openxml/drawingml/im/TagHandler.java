// Stand-in for the outside drawing library: the base of the SAX-driven DrawingML element parsers.
package com.tf.drawing.openxml.drawingml.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;

import org.xml.sax.Attributes;

/**
 * Reads one DrawingML element. The caller keeps a stack: at a start tag it asks the handler on top
 * for {@link #getChildHandler(String)}, calls {@link #startElement(String, Attributes)} on it and
 * pushes it; at an end tag it calls {@link #endElement(String)} on the top and pops it. A handler
 * may answer itself for simple children, so it then sees their start and end tags as well. Names
 * are local names; the model of a handler is complete once its element has ended.
 */
public abstract class TagHandler {
    /** Reads nothing: used for elements and subtrees that are not needed. */
    private static final TagHandler IGNORE = new TagHandler(null) {
    };

    protected final ElementHolder holder;

    protected TagHandler(ElementHolder holder) {
        this.holder = holder;
    }

    /**
     * The handler for a child element; never null (a child that is not read gets a handler that
     * ignores it and everything inside it).
     */
    public TagHandler getChildHandler(String localName) {
        TagHandler handler = createChildHandler(localName);
        return handler != null ? handler : IGNORE;
    }

    /**
     * The handler for a child element, or null to ignore it.
     */
    protected TagHandler createChildHandler(String localName) {
        return null;
    }

    public void startElement(String localName, Attributes attributes) {
    }

    public void endElement(String localName) {
    }

    /** What this handler reads into; null for handlers that have no model of their own. */
    public Object getModel() {
        return null;
    }

    /** An attribute value by local name, whatever its namespace (r:id, r:embed, ...); null when absent. */
    public static String value(Attributes attributes, String localName) {
        for (int i = 0; i < attributes.getLength(); i++) {
            String name = attributes.getLocalName(i);
            if (localName.equals(name == null || name.isEmpty() ? attributes.getQName(i) : name)) {
                return attributes.getValue(i);
            }
        }
        return null;
    }

    /** An integer attribute (a long value is cut to int), or null when absent. */
    public static Integer intValue(Attributes attributes, String localName) {
        String text = value(attributes, localName);
        return text == null ? null : Integer.valueOf((int) Long.parseLong(text.trim()));
    }

    /** An integer attribute, or the default when absent. */
    public static int intValue(Attributes attributes, String localName, int defaultValue) {
        Integer number = intValue(attributes, localName);
        return number == null ? defaultValue : number.intValue();
    }

    /** A boolean attribute (1 or true), or null when absent. */
    public static Boolean booleanValue(Attributes attributes, String localName) {
        String text = value(attributes, localName);
        return text == null ? null : Boolean.valueOf("1".equals(text) || "true".equals(text));
    }
}
