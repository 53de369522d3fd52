package com.tf.showviewer.doc.beltran;

import com.tf.showviewer.doc.beltran.simpletype.STCoordinate;

/**
 * Table Column Width.
 * 
 */
public class TableGridColumn extends TableElement {

    /**
     * Table column width.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STCoordinate")
    private static final String WIDTH = "w";

    /**
     * Creates a grid column with a tag name.
     * 
     * @param name tag name
     */
    public TableGridColumn(String name) {
        super(name);
    }
    /**
     * Sets width of this grid column.
     * 
     * @param w width
     */
    public void setWidth(STCoordinate w) {
        setAttribute(WIDTH, w);
    }

    /**
     * Returns width of this grid column.
     * 
     * @return width
     */
    public STCoordinate getWidth() {
        Object obj = getAttribute(WIDTH);

        return (obj == null) ? null : (STCoordinate)obj;
    }

    /**
     * Copies this table grid column.
     * 
     * @return the copy of this table grid column
     */
    public TableGridColumn copyTableGridColumn() {
        TableGridColumn gridColumnCopy = new TableGridColumn("gridCol");
        // The width is copied only when set, so copy() is never called on null. The copy is named "gridCol" so that
        // TableGrid's lookups by name find it.
        STCoordinate width = getWidth();
        if (width != null) {
            gridColumnCopy.setWidth(width.copy());
        }

        return gridColumnCopy;
    }
}
