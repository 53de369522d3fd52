package com.tf.showviewer.doc.beltran;

import com.tf.showviewer.doc.beltran.simpletype.STLineEndLength;
import com.tf.showviewer.doc.beltran.simpletype.STLineEndType;
import com.tf.showviewer.doc.beltran.simpletype.STLineEndWidth;

/**
 * Line end.
 * 
 * @hidden
 */
public class TableLineEndProperties extends TableElement {

    /**
     * Line end length. 
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STLineEndLength")
    private static final String LENGTH = "len";

    /**
     * Line end type. 
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STLineEndType")
    private static final String TYPE = "type";

    /**
     * Line end width. 
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STLineEndWidth")
    private static final String LINE_END_WIDTH = "w";

    /**
     * Creates a line end properties with a tag name.
     * 
     * @param name tag name
     */
    public TableLineEndProperties(String name) {
        super(name);
    }

    /**
     * Sets length of this line end type.
     * 
     * @param length length
     */
    public void setLength(STLineEndLength length) {
        // Any value is stored, including null, which getLength then treats as unset.
        setAttribute(LENGTH, length);
    }

    /**
     * Returns length of this line end type.
     * 
     * @return length
     */
    public STLineEndLength getLength() {
        Object obj = getAttribute(LENGTH);

        // The three getters have no defaults: an unset length, type or width returns null.
        return (obj == null) ? null : (STLineEndLength)obj;
    }

    /**
     * Sets this line end type.
     * 
     * @param type line end type
     */
    public void setType(STLineEndType type) {
        setAttribute(TYPE, type);
    }

    /**
     * Returns line end type.
     * 
     * @return line end type
     */
    public STLineEndType getType() {
        Object obj = getAttribute(TYPE);

        return (obj == null) ? null : (STLineEndType)obj;
    }

    /**
     * Sets width of this line end type.
     * 
     * @param width width
     */
    public void setWidth(STLineEndWidth width) {
        // The attribute name "w" is also used by TableGridColumn; attribute names are scoped to
        // each element, so the two never collide.
        setAttribute(LINE_END_WIDTH, width);
    }

    /**
     * Returns width of this line end type.
     * 
     * @return width
     */
    public STLineEndWidth getWidth() {
        Object obj = getAttribute(LINE_END_WIDTH);

        return (obj == null) ? null : (STLineEndWidth)obj;
    }
}
