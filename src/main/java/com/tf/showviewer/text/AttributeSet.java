package com.tf.showviewer.text;

import java.util.Enumeration;

/**
 * A read-only collection of text attributes (name/value pairs). A name that is not defined here
 * is looked up in the resolve parent.
 */
public interface AttributeSet {

    /**
     * Gets the number of attributes defined locally in this set.
     */
    public int getAttributeCount();

    /**
     * Checks whether the attribute is defined locally, without asking the resolve parent.
     */
    public boolean isDefined(Object attrName);

    /**
     * Checks whether the two sets hold the same attributes.
     */
    public boolean isEqual(AttributeSet attr);

    /**
     * Gets the value of an attribute, asking the resolve parent when it is not defined here.
     *
     * @return the value, or null when it is defined nowhere in the chain
     */
    public Object getAttribute(Object key);

    /**
     * Gets the names of the attributes defined locally.
     */
    public Enumeration getAttributeNames();

    /**
     * Checks whether every attribute of the given set resolves here to the same value.
     */
    public boolean containsAttributes(AttributeSet attributes);

    /**
     * Gets the set asked for attributes that are not defined here, or null.
     */
    public AttributeSet getResolveParent();
}
