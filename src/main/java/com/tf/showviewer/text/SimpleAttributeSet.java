/*
 * Stores attributes in a hashtable and answers lookups by falling back along the chain of resolve
 * parents when a key has no local value. The parent is held under the RESOLVE_PARENT key, so
 * counts, name enumeration, copying, equality and hashing all include it as one entry. isEqual
 * first compares counts, then checks that each of the other set's names resolves here to an equal
 * value. clone copies the table, so later edits to either set stay apart, though the values
 * themselves are shared.
 */
package com.tf.showviewer.text;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A mutable attribute set backed by a Hashtable. The resolve parent is kept as the ordinary
 * attribute {@link TextStyleConstants#RESOLVE_PARENT}, so it is copied and enumerated with the
 * others.
 */
public class SimpleAttributeSet implements MutableAttributeSet, Cloneable {

    /**
     * A Hashtable takes no null keys or values, so adding a null name or value throws
     * NullPointerException.
     */
    private Hashtable table = new Hashtable();

    public SimpleAttributeSet() {
    }

    /**
     * Creates a set holding a copy of the attributes defined locally in the source.
     */
    public SimpleAttributeSet(AttributeSet source) {
        addAttributes(source);
    }

    public int getAttributeCount() {
        return table.size();
    }

    public boolean isDefined(Object attrName) {
        return table.containsKey(attrName);
    }

    public boolean isEqual(AttributeSet attr) {
        return getAttributeCount() == attr.getAttributeCount() && containsAttributes(attr);
    }

    public Object getAttribute(Object key) {
        Object value = table.get(key);
        // A key missing here is asked of the parent, which in turn asks its own parent, so
        // inherited values answer as if local.
        if (value == null && key != TextStyleConstants.RESOLVE_PARENT) {
            AttributeSet parent = getResolveParent();
            if (parent != null) {
                value = parent.getAttribute(key);
            }
        }
        return value;
    }

    public Enumeration getAttributeNames() {
        return table.keys();
    }

    public boolean containsAttributes(AttributeSet attributes) {
        for (Enumeration names = attributes.getAttributeNames(); names.hasMoreElements();) {
            Object name = names.nextElement();
            // Values here are resolved through the parent, so an inherited value also matches; the
            // parent entry itself is compared with equals like any other value.
            if (!attributes.getAttribute(name).equals(getAttribute(name))) {
                return false;
            }
        }
        return true;
    }

    public AttributeSet getResolveParent() {
        return (AttributeSet) table.get(TextStyleConstants.RESOLVE_PARENT);
    }

    public void addAttribute(Object name, Object value) {
        table.put(name, value);
    }

    public void addAttributes(AttributeSet attributes) {
        for (Enumeration names = attributes.getAttributeNames(); names.hasMoreElements();) {
            Object name = names.nextElement();
            addAttribute(name, attributes.getAttribute(name));
        }
    }

    public void removeAttribute(Object name) {
        table.remove(name);
    }

    public void removeAttributes(Enumeration names) {
        while (names.hasMoreElements()) {
            removeAttribute(names.nextElement());
        }
    }

    /**
     * Removes the attributes of the given set whose values are equal here; given this set itself,
     * it empties the set.
     */
    public void removeAttributeSet(AttributeSet attributes) {
        if (attributes == this) {
            // Enumerates a copy of the keys, because removing entries while enumerating the live
            // table could disturb the enumeration.
            removeAttributes(((Hashtable) table.clone()).keys());
            return;
        }
        for (Enumeration names = attributes.getAttributeNames(); names.hasMoreElements();) {
            Object name = names.nextElement();
            Object value = attributes.getAttribute(name);
            // Checks the local table, not getAttribute, so a value that is only inherited from the
            // parent is never removed, and null values are skipped.
            if (value != null && value.equals(table.get(name))) {
                removeAttribute(name);
            }
        }
    }

    public void setResolveParent(AttributeSet parent) {
        if (parent == null) {
            removeAttribute(TextStyleConstants.RESOLVE_PARENT);
        } else {
            addAttribute(TextStyleConstants.RESOLVE_PARENT, parent);
        }
    }

    @Override
    public Object clone() {
        try {
            SimpleAttributeSet copy = (SimpleAttributeSet) super.clone();
            // super.clone would leave both objects sharing one table; giving the copy its own
            // table keeps their later changes separate.
            copy.table = (Hashtable) table.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AttributeSet && isEqual((AttributeSet) obj);
    }

    @Override
    public int hashCode() {
        return table.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Enumeration names = table.keys(); names.hasMoreElements();) {
            Object name = names.nextElement();
            Object value = table.get(name);
            sb.append(name).append('=');
            // Nested sets such as the resolve parent print only as an identity hash, so a parent
            // chain is not expanded into the text.
            sb.append(value instanceof AttributeSet ? "@" + Integer.toHexString(System.identityHashCode(value)) : value);
            sb.append(names.hasMoreElements() ? "," : "");
        }
        return sb.append('}').toString();
    }
}
