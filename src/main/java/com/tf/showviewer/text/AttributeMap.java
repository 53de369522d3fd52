package com.tf.showviewer.text;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Attribute set backed by a Hashtable; a key missing from the table is looked up in the resolve
 * parent.
 */
public class AttributeMap implements AttributeSet {
    Hashtable table;
    int refCount;
    AttributeSet resolveParent;
    
    final FontStyleSet owner;
    
    public AttributeMap(FontStyleSet owner, Hashtable table) {
        this.owner = owner;
        this.table = table;
        // The resolve parent is read from the table's RESOLVE_PARENT entry, which still counts as
        // an ordinary attribute.
        resolveParent = (AttributeSet) table.get(TextStyleConstants.RESOLVE_PARENT);
    }
    
    public AttributeMap(FontStyleSet owner, AttributeSet set) {
        this.owner = owner;
        table = new Hashtable();
        // Copies each name and its value; a null value makes Hashtable.put throw
        // NullPointerException.
        Enumeration keys = set.getAttributeNames();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            Object val = set.getAttribute(key);
            table.put(key, val);
        }
        resolveParent = (AttributeSet) table.get(TextStyleConstants.RESOLVE_PARENT);
    }

    /**
     * Looks only in this map, never in the resolve parent.
     */
    Object getLocalAttribute(Object key) {
        return table.get(key);
    }
    
    @Override
    public String toString() {
        String str = "{";
        Enumeration keys = table.keys();
        for(; keys.hasMoreElements(); ) {
            Object key = keys.nextElement();
            Object val = table.get(key);
                
            if (val instanceof AttributeSet) {
                if (val instanceof ChangeSourceImpl) {
                    str = str + key + "=" + ((ChangeSourceImpl)val).getName() + "@" + 
                        Integer.toHexString(val.hashCode()) + ",";
                } else {
                    str = str + key + "=" + val.hashCode() + ",";
                }
            } else {
                str = str + key  + "=" + val + ",";
            }
           
        }
        str = str +"nrefs=" + refCount + "}";
        return str;
    }

    @Override
    public int hashCode() {
        return table.hashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AttributeSet) {
            AttributeSet aset = (AttributeSet) obj;
            // Equal when the counts match and every attribute of obj resolves here to an equal
            // value, including values found through the resolve parent.
            return (getAttributeCount() == aset.getAttributeCount()) && 
                    containsAttributes(aset);
        }
        
        return false;
    }
    
    @Override
    public Object clone() { 
        // Returns this same instance; copyAttributes is the way to get a separate copy.
        return this;
    }

    /**
     * Gets the number of attributes that are defined.
     *
     * @return the number of attributes
     */
    public int getAttributeCount() {
        return table.size();
    }

    /**
     * Checks whether a given attribute is defined.
     *
     * @param key the attribute name
     * @return true if the attribute is defined
     */
    public boolean isDefined(Object key) {
        return table.containsKey(key);
    }

    /**
     * Checks whether two attribute sets are equal.
     *
     * @param attr the attribute set to check against
     * @return true if the same
     */
    public boolean isEqual(AttributeSet attr) {
        // Another AttributeMap is equal only if it is this same instance; other sets are compared
        // by content.
        if (attr instanceof AttributeMap) {
            return (attr == this);
        }
        
        return (getAttributeCount() == attr.getAttributeCount()) && 
                containsAttributes(attr);
    }

    /**
     * Takes a snapshot of the attributes in the set.  This
     * makes a copy of the current attributes so that changes to this element
     * will not affect the snapshot.
     */
    public AttributeSet copyAttributes() {
        return new AttributeMap(owner, this);
    }

    /**
     * Gets the attribute value based on the name of
     * the attribute.  If there is no attribute with that name
     * defined, we ask our parent for it.
     *
     * @param key the attribute name
     * @return the attribute value
     * @see AttributeSet#getAttribute
     */
    public Object getAttribute(Object key) {
        Object value = getLocalAttribute(key);
        // A Hashtable holds no nulls, so null means the key is absent here and the parent chain is
        // tried.
        if (value == null) {
            AttributeSet parent = getResolveParent();
            if (parent != null) {
                value = parent.getAttribute(key);
            }
        }
        
        return value;
    }

    /**
     * Gets the names of the attributes in the set.
     *
     * @return the names
     */
    public Enumeration getAttributeNames() {
        return table.keys();
    }
    
    /**
     * Checks whether the attribute, looked up here or through the
     * resolve parent, has the given value.
     *
     * @return true if the attribute resolves to the given value
     */
    public boolean containsAttribute(Object name, Object value) {
        // value must not be null.
        return value.equals(getAttribute(name));
    }
    
    public boolean containsAttributes(AttributeSet attrs) {
        boolean result = true;
        for (Enumeration names = attrs.getAttributeNames(); result && names.hasMoreElements(); ) {
            Object   n = names.nextElement();
            // Stops at the first mismatch; an empty attrs gives true, and a null value in attrs
            // throws NullPointerException.
            result = attrs.getAttribute(n).equals(getAttribute(n));
        }
            
        return result;
    }
    
    /**
     * Gets the resolving parent.  If an attribute is not defined
     * in this AttributeSet, the request for the attribute will get
     * forwarded to the resolve parent.  If there is no resolve parent,
     * this returns null.
     *
     * @return the parent of this
     */
    public AttributeSet getResolveParent() {
        return resolveParent;
    }

}
