package com.tf.showviewer.text;

import java.util.Enumeration;

/**
 * A MutableAttributeSet is an interface to an element that can
 * contain a variable dataset that can be indexed to retrieve values.
 *
 */
public interface MutableAttributeSet extends AttributeSet {

    /**
     * Add an attribute to the set.
     * @param name an attribute name
     * @param value an attribute value
     * @see AttributeSet#getAttribute
     */
    public void addAttribute(Object name, Object value);

    /**
     * Add a set of attributes to the elements.
     * @param attributes the attributes to add
     * @see AttributeSet#getAttribute
     */
    public void addAttributes(AttributeSet attributes);

    /**
     * Remove an attribute from the set.
     * @param name the attribute name
     */
    public void removeAttribute(Object name);

    /**
     * Remove a set of attributes for the set.
     * @param names the attribute names
     */
    public void removeAttributes(Enumeration names);

    /**
     * Sets the resolving parent.
     *
     * @param parent the parent
     * @see AttributeSet#getResolveParent
     */
    public void setResolveParent(AttributeSet parent);

    /**
     * Takes a whole set, whereas removeAttributes takes an enumeration of names.
     */
    public void removeAttributeSet(AttributeSet attributes);

}
