package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.anim.DocElement;

import java.util.Stack;

import org.xml.sax.Attributes;

/**
 * The document elements being built from the open elements of a part, innermost on top.
 */
public class ElementStack {

    private final Stack<DocElement> elements = new Stack<DocElement>();

    /**
     * Pushes an element after giving it the attributes; it becomes a child of the element below.
     */
    public void pushElement(DocElement element, Attributes attributes) {
        for (int i = 0; i < attributes.getLength(); i++) {
            element.setAttribute(attributes.getLocalName(i), attributes.getValue(i));
        }
        if (!elements.isEmpty()) {
            elements.peek().addChild(element);
        }
        elements.push(element);
    }

    /**
     * @return the innermost element, or null
     */
    public DocElement peekElement() {
        return elements.isEmpty() ? null : elements.peek();
    }

    public DocElement popElement() {
        return elements.pop();
    }
}
