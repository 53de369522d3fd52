package com.tf.showviewer.doc.beltran;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Basic unit of the hierarchical structure of table cell document.
 * 
 * @hidden
 */
public class TableElement implements Cloneable {

    /**
     * Name of the Table element.
     */
    private String name;

    /**
     * Parent node.
     */
    private TableElement parent;

    /**
     * Map for the attributes which this element has.
     */
    private TableElementAttributeMap attributes = null;

    /**
     * Children list.
     */
    private TableElementList children = new TableElementList();
    
    /** 
     * Text 
     */
    private String text;

    /**
     * Creates a table element with a tag name and no parent.
     * 
     * @param name tag name
     */
    protected TableElement(String name) {
        this(name, null);
    }

    /**
     * Creates part with a tag name and parent.
     * 
     * @param name tag name
     * @param parent parent element
     */
    protected TableElement(String name, TableElement parent) {
        this.name = name;
        this.parent = parent;
    }

    /**
     * Attribute mapping for Table Element.
     * 
     */
    private class TableElementAttributeMap extends HashMap {

        private static final long serialVersionUID = 3038808525785478779L;

        private TableElementAttributeMap() {
            super();
        }

        private void replaceEntry(String key, Object value) {
            if (containsKey(key)) {
                remove(key);
            }

            put(key, value);
        }

        /**
         * Returns null both for an absent key and for a key stored with a null value. Callers
         * cannot tell the two apart.
         */
        private Object findEntry(String key) {

            if (containsKey(key)) {
                return get(key);
            }

            return null;
        }
    }

    /**
     * Returns tag name of this table element.
     * 
     * @return tag name
     */
    public String getName() {
        return name;
    }

    /**
     * The base version accepts any element; subclasses override this to keep only the types they
     * expect.
     */
    public void addChildElement(TableElement property) {
        addChild(property);
    }

    /**
     * Sets parent with the given element.
     * 
     * @param parent parent element
     */
    protected void setParent(TableElement parent) {
        this.parent = parent;
    }

    /**
     * Returns parent of this element.
     * 
     * @return parent
     */
    protected TableElement getParent() {
        return parent;
    }

    /**
     * Returns true if this element has attributes.
     * 
     * @return true if attributes
     */
    protected boolean hasAttributes() {
        // The attribute map is created only on the first setAttribute, so it may still be null
        // here.
        return ((this.attributes != null) && (this.attributes.size() > 0));
    }

    /**
     * Returns true if the given attribute name exists.
     * 
     * @param name attribute name
     * @return true if the attribute name exists
     */
    protected boolean hasAttribute(String name) {
        // The map is created lazily and is still null before the first attribute is set.
        return ((attributes != null) && attributes.containsKey(name));
    }

    /**
     * Returns key set of attributes.
     * 
     * @return key set of attributes
     */
    protected Iterator attributeNames() {

        // Callers must check hasAttributes first; an element without attributes throws here.
        if (attributes == null) {
            throw new IllegalArgumentException();
        }

        return attributes.keySet().iterator();
    }

    /**
     * Sets an attribute with the given name and value.
     * 
     * @param name attribute name
     * @param value attribute value
     */
    public void setAttribute(String name, Object value) {

        if (attributes == null) {
            attributes = new TableElementAttributeMap();
        }

        attributes.replaceEntry(name, value);
    }

    /**
     * Removes an attribute with the given name.
     * 
     * @param name attribute name
     */
    protected void removeAttribute(String name) {

        if (attributes != null) {
            attributes.remove(name);
        }
    }

    /**
     * Returns an attribute with the given name.
     * 
     * @param name attribute name
     * @return attribute value
     */
    protected Object getAttribute(String name) {

        if (attributes == null) {
            return null;
        }

        return attributes.findEntry(name);
    }

    /**
     * Returns true if the table element has children.
     * 
     * @return true if children
     */
    protected boolean hasChildren() {
        return ((children != null) && !children.isEmpty());
    }

    /**
     * Adds a node as a child to this element.
     * 
     * @param child table element node
     */
    protected void addChild(TableElement child) {
        if (children == null) {
            children = new TableElementList();
        }

        // Appends even if the child is already present, so duplicates are possible. The child's
        // parent field is not changed.
        children.addElement(child);
    }

    /**
     * Removes a node as a child from this element.
     * 
     * @param child table element node
     */
    protected void removeChild(TableElement child) {
        // Removes only the first occurrence, and throws IllegalArgumentException if the child is
        // not in the list.
        children.removeElement(child);
    }

    /**
     * Removes a child which has the given index.
     * 
     * @param index position index
     */
    protected void removeChildAt(int index) {
        // An index past the end throws IllegalArgumentException. A negative index reaches
        // ArrayList.remove and throws IndexOutOfBoundsException.
        children.removeElement(index);
    }

    /**
     * Adds a child at a index.
     * 
     * @param index index
     * @param child table element
     */
    protected void insertChild(int index, TableElement child) {
        if (children == null) {
            children = new TableElementList();
        }

        // The index must be between 0 and size inclusive; anything else makes ArrayList.add throw
        // IndexOutOfBoundsException.
        children.addElement(index, child);
    }

    /**
     * Returns children list.
     * 
     * @return children list
     */
    protected TableElementList getChildren() {
        if (children == null) {
            children = new TableElementList();
        }

        // Returns the live list, so changes made through it skip addChild and removeChild.
        return children;
    }

    /**
     * Returns children of the given class type.
     * 
     * @param type table element class.
     * @return children of the class type
     */
    protected ArrayList getChildrenOfType(Class type) {

        ArrayList childrenList = new ArrayList();
        if ((children != null) && (children.size() > 0)) {
            for (TableElement child : (Iterable<TableElement>) children) {
                // Exact class match only: instances of subclasses of type are not returned.
                if (child.getClass().equals(type)) {
                    childrenList.add(child);
                }
            }
        }

        return childrenList;
    }

    /**
     * Returns children of the given element name.
     * 
     * @param name tag name
     * @return children of the name
     */
    protected ArrayList getChildrenByName(String name) {

        ArrayList childrenList = new ArrayList();
        for (TableElement child : (Iterable<TableElement>) children) {

            // The match is on tag name with equals, so it is case-sensitive.
            if (child.getName().equals(name)) {
                childrenList.add(child);
            }
        }
        
        return childrenList;
    }
    
    /**
     * Sets the text data.
     * 
     * @param text text data.
     */
    protected void setText(String text) {
        this.text = text;
    }
    
    /**
     * Returns the text data.
     * 
     * @return text data.
     */
    protected String getText() {
        return this.text;
    }
    
    /**
     * Creates a copy of a table element children list.
     * 
     * @return table element children list
     */
    protected TableElementList copyChildren() {
        TableElementList copy = new TableElementList();
        // Shallow: the copy holds the same child objects.
        copy.addAll(children);

        return copy;
    }

    /**
     * Creates a copy of a table element attribute map.
     * 
     * @return table element attribute map
     */
    protected TableElementAttributeMap copyAttributes() {
        TableElementAttributeMap copy = new TableElementAttributeMap();

        // Throws IllegalArgumentException when the element has no attribute map. Keys are new
        // strings, but values are shared.
        Iterator it = this.attributeNames();
        while (it.hasNext()) {
            String key = (String) it.next();
            copy.put(new String(key), attributes.get(key));
        }

        return copy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return toXMLString();
    }

    /**
     * Returns this table element to string in the form of XML.
     * 
     * @return XML value of the element.
     */
    public String toXMLString() {
        // Indent 1 means the root tag starts after 4 spaces.
        final int INDENT = 1;
        StringBuilder xmlString = new StringBuilder();

        appendXml(xmlString, INDENT);

        return xmlString.toString();
    }

    /**
     * Appends this table element in the form of XML with indent.
     * 
     * @param xmlString target builder
     * @param indent indent
     */
    protected void appendXml(StringBuilder xmlString, int indent) {
        // Every element starts on a new line, so the whole output begins with a newline.
        xmlString.append('\n');
        
        appendOpenTag(xmlString, indent);
        xmlString.append('>');

        // Children take precedence: text is written only when the element has no children.
        if ((children != null) && !children.isEmpty()) {
            appendChildren(xmlString, indent + 1);
        } else if (text != null) {
            xmlString.append(text);
        }

        // The close tag always goes on its own indented line, even after text content.
        xmlString.append('\n');
        appendCloseTag(xmlString, indent);
    }

    /**
     * Appends the open xml tag of this element, without the closing bracket.
     * 
     * @param xmlString target builder
     * @param indent indent
     */
    protected void appendOpenTag(StringBuilder xmlString, int indent) {
        appendIndent(xmlString, indent);

        xmlString.append('<');
        xmlString.append(name);

        // append attributes
        if (hasAttributes()) {
            Set keySet = attributes.keySet();
            // HashMap order, so the order of attributes in the output is neither insertion order
            // nor guaranteed stable.
            for (Object key : keySet) {
                Object value = attributes.get(key);
                xmlString.append(' ');
                // Values are written with toString, so a stored null appears as "null".
                xmlString.append(key + "=\"" + value + "\"");
            }
        }
    }

    /**
     * Appends the close xml tag of this element.
     * 
     * @param xmlString target builder
     * @param indent indent
     */
    protected void appendCloseTag(StringBuilder xmlString, int indent) {
        appendIndent(xmlString, indent);
        String closeString = "</" + name + ">";
        xmlString.append(closeString);
    }

    /**
     * Appends this table element's children in the form of XML with indent.
     * 
     * @param xmlString target builder
     * @param indent indent
     */
    private void appendChildren(StringBuilder xmlString, int indent) {
        for (int i = 0; i < children.size(); i++) {
            TableElement child = (TableElement) children.get(i);

            child.appendXml(xmlString, indent);
        }
    }
    
    /**
     * Appends the indent spaces.
     * 
     * @param xmlString target builder
     * @param indent indent number
     */
    protected void appendIndent(StringBuilder xmlString, int indent) {
        final int INDENT_COEFICIENT = 4;
        // For example, indent 2 gives 2 * 4 = 8 spaces.
        int indentLength = indent * INDENT_COEFICIENT;
        for (int i = 0; i < indentLength; i++) {
            xmlString.append(' ');
        }
    }
    
    /**
     * Copies this table element.
     * 
     * @return copy of a table element.
     */
    public TableElement copyElement() {
        
        TableElement newElement = null;
        try {
            // Object.clone is shallow: unless a subclass overrides clone, the copy shares the
            // source's attribute map and children list. The result is null only if cloning throws.
            newElement = (TableElement)this.clone();
        } catch (CloneNotSupportedException e) {
            DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
        }
        
        return newElement;
    }
    
}
