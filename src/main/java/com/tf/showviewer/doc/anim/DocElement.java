/*
 * Stores an element's attributes in the order they were set and its children in document order,
 * and gives copies and value comparison over both.
 */
package com.tf.showviewer.doc.anim;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An element node: a named node with attributes and child nodes, in document order.
 */
public class DocElement extends DocNode {

    /**
     * Setting a name again replaces its value but keeps its first position.
     */
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();

    private final List<DocNode> children = new ArrayList<DocNode>();

    public DocElement(final String name) {
        super(name);
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void addChild(DocNode child) {
        children.add(child);
    }

    /**
     * The copy has the same attributes and copies of the children.
     */
    @Override
    public Object clone() {
        DocElement clone = (DocElement) super.clone();
        // A null base copy is returned as is.
        if (clone != null) {
            clone.attributes.putAll(attributes);
            for (DocNode child : children) {
                // Each child is cloned rather than shared.
                clone.children.add((DocNode) child.clone());
            }
        }
        return clone;
    }

    @Override
    public boolean equals(final Object obj) {
        // Child order matters, since List.equals compares by position, while attribute order does
        // not.
        return super.equals(obj) && obj instanceof DocElement
                && attributes.equals(((DocElement) obj).attributes)
                && children.equals(((DocElement) obj).children);
    }

    @Override
    public int hashCode() {
        // Hashes by name alone, so all elements with one tag share a hash.
        return name.hashCode();
    }
}
