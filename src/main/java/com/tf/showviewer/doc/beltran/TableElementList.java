package com.tf.showviewer.doc.beltran;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List to help access the object in the list. And this also guards operation to the list.
 * 
 * @hidden
 */
public class TableElementList extends ArrayList {

    /**
     * Sets table element list.
     * 
     * @param children table element list
     */
    public void setElement(List children) {
        // An empty list is rejected; otherwise the current contents are fully replaced.
        if (children.size() == 0) {
            throw new IllegalArgumentException();
        } else {
            this.clear();
            this.addAll(children);
        }
    }

    /**
     * Returns all table element in the list.
     * 
     * @return table element list
     */
    public TableElementList getAllElement() {
        // Returns this list itself, not a copy.
        return this;
    }

    /**
     * Returns a table element in the list with the given class type.
     * 
     * @param type class
     * @return table element in the list with the given class type
     */
    public ArrayList getElement(Class type) {

        ArrayList matches = new ArrayList();

        for (Object to : this) {
            // Exact class match; subclasses of type are skipped.
            if (to.getClass().equals(type)) {
                matches.add(to);
            }
        }

        return matches;
    }

    /**
     * Add the table element and return the index of the element.
     * 
     * @param element table element
     * @return index the given element is located
     */
    public Integer addElement(Object element) {
        Integer index = -1;
        if (add(element)) {
            // ArrayList.add always returns true here. indexOf finds the first equal entry, so
            // adding a duplicate reports the earlier index.
            index = indexOf(element);
        }

        return index;
    }

    /**
     * Add the table element at the given index.
     * 
     * @param index index
     * @param element table element
     */
    public void addElement(int index, Object element) {
        add(index, element);
    }

    /**
     * Remove the table element at the given index.
     * 
     * @param index index
     */
    public void removeElement(int index) {
        // Only the upper bound is checked; a negative index reaches ArrayList.remove.
        if ((size() - 1) < index) {
            throw new IllegalArgumentException();
        } else {
            remove(index);
        }
    }

    /**
     * Remove the table element from the list.
     * 
     * @param element table element
     */
    public void removeElement(Object element) {
        if (contains(element)) {
            // Removes the first equal occurrence only.
            remove(indexOf(element));
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Makes a copy of the list of the table element.
     * 
     * @return copied table element list
     */
    public TableElementList copyList() {

        TableElementList copy = new TableElementList();
        for (Iterator iter = iterator(); iter.hasNext();) {
            // Each entry must be a TableElement. A failed copyElement puts null into the copy.
            copy.add(((TableElement) iter.next()).copyElement());
        }

        return copy;
    }
}
