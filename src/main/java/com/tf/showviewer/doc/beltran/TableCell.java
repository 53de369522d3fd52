package com.tf.showviewer.doc.beltran;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.TextException;

import java.util.ArrayList;

/**
 * Information about a table cell.
 * 
 * @hidden
 */
public class TableCell extends TableElement {

    /**
     * Text inside of the shape.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.TextBody")
    private static final String TX_BODY = "txBody";

    /**
     * Specifies the styling for the cell within the table.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.TableCellProperties")
    private static final String TC_PR = "tcPr";

    /**
     * Horizontal span. The number of grid columns that this cell spans.
     */
    @ElementInfo("java.lang.Integer")
    private static final String GRID_SPAN = "gridSpan";

    /**
     * Horizontal merge. Specifies whether the current table cell is horizontally merged with the
     * other table cell in the graphic frame.
     */
    @ElementInfo("java.lang.Boolean")
    private static final String H_MERGE = "hMerge";

    /**
     * Vertical span. The number of grid rows that this cell spans.
     */
    @ElementInfo("java.lang.Integer")
    private static final String ROW_SPAN = "rowSpan";

    /**
     * Vertical merge. Specifies whether the current table cell is vertically merged with the
     * other table cell in the graphic frame.
     */
    @ElementInfo("java.lang.Boolean")
    private static final String V_MERGE = "vMerge";
    
    private boolean selected;

    /**
     * Creates a table cell with a tag name.
     * 
     * @param name tag name
     */
    public TableCell(String name) {
        super(name);

        initialize();
    }

    /**
     * Initializes this table cell.
     */
    private void initialize() {
    }

    public void setGridSpan(Integer gridSpan) {
        // Spans of 1 or less are not stored, so the getter's default of 1 covers them. A null
        // argument throws NullPointerException when unboxed.
        if (gridSpan > 1) {
            setAttribute(GRID_SPAN, gridSpan);
        } else {
            removeAttribute(GRID_SPAN);
        }
    }

    public Integer getGridSpan() {
        Object obj = getAttribute(GRID_SPAN);
        // An absent attribute reads as a span of 1, which matches the setter never storing 1.
        return (obj == null) ? 1 : (Integer) obj;
    }

    public void setHorizontalMerge(Boolean hMerge) {
        // A cell that spans more than one column cannot be marked as horizontally merged. The
        // check runs only here; setGridSpan does not look at the merge flag.
        if (hMerge && getGridSpan() > 1) {
            throw new IllegalArgumentException();
        }

        // Only true is ever stored, so false never appears in the XML output.
        if (hMerge) {
            setAttribute(H_MERGE, hMerge);
        } else {
            removeAttribute(H_MERGE);
        }
    }

    public Boolean isHorizontalMerge() {
        Object obj = getAttribute(H_MERGE);
        return (obj == null) ? false : (Boolean) obj;
    }

    /**
     * Same rule as the grid span: row spans of 1 or less are removed rather than stored.
     */
    public void setRowSpan(Integer gridSpan) {
        if (gridSpan > 1) {
            setAttribute(ROW_SPAN, gridSpan);
        } else {
            removeAttribute(ROW_SPAN);
        }
    }

    public Integer getRowSpan() {
        Object obj = getAttribute(ROW_SPAN);
        return (obj == null) ? 1 : (Integer) obj;
    }

    public void setVerticalMerge(Boolean hMerge) {
        // A cell that spans more than one row cannot be marked as vertically merged.
        if (hMerge && getRowSpan() > 1) {
            throw new IllegalArgumentException();
        }

        if (hMerge) {
            setAttribute(V_MERGE, hMerge);
        } else {
            removeAttribute(V_MERGE);
        }
    }

    public Boolean isVerticalMerge() {
        Object obj = getAttribute(V_MERGE);
        return (obj == null) ? false : (Boolean) obj;
    }

    /**
     * Sets the cell properties of this cell.
     * 
     * @param tcPr cell properties
     */
    public void setTableCellProperties(TableCellProperties tcPr) {
        // Appends without removing an earlier properties child. The getter returns the first one
        // found.
        addChild(tcPr);
    }

    /**
     * Returns the cell properties of this cell.
     * 
     * @return cell properties
     */
    public TableCellProperties getTableCellProperties() {
        ArrayList<TableCellProperties> chs =
                getChildrenOfType(TableCellProperties.class);
        if (chs.size() > 0) {
            return chs.get(0);
        } else {
            return null;
        }
    }
    
    public void setSelected(Boolean selected) {
        this.selected  = selected;
    }
    
    public Boolean isSelected() {
        return selected;
    }
    /**
     * Returns text body of this shape.
     * 
     * @return text body
     */
    public TextBody getTextBody() {
        ArrayList<TextBody> chs = getChildrenOfType(TextBody.class);
        if (chs.size() > 0) {
            return chs.get(0);
        } else {
            return null;
        }
    }

    /**
     * Sets text body of this shape with the given TextBody.
     * 
     * @param txBody text body
     */
    public void setTextBody(TextBody txBody) {
        // Inserting at index 0 puts the text body first in the child order. The most recently set
        // body is the one getTextBody finds first.
        insertChild(0, txBody);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void appendOpenTag(StringBuilder xmlString, int indent) {
        super.appendOpenTag(xmlString, indent);

        // Written only when true, so the output only ever contains selected="true".
        if (this.selected) {
            xmlString.append(" selected=\"" + selected + "\"");
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void addChildElement(TableElement property) {
        // Only properties and text body children are kept; every other element type passed here
        // is dropped.
        if (property instanceof TableCellProperties) {
            setTableCellProperties(((TableCellProperties) property));
        } else if (property instanceof TextBody) {
            setTextBody((TextBody) property);
        }
    }

    /**
     * Copies this table cell.
     * 
     * @return the copy of this table cell
     */
    public TableCell copyCell(boolean keepText) {
        // The source must have both cell properties and a text body. Either one missing makes the
        // clone calls below throw NullPointerException.
        TableCell newCell = new TableCell(getName());

        // copy cell properties
        newCell.setTableCellProperties((TableCellProperties)
                getTableCellProperties().clone());

        // copy grid span information
        if (getGridSpan() > 1) {
            newCell.setGridSpan(getGridSpan());
        }

        // copy horizontal merge span information
        if (isHorizontalMerge()) {
            newCell.setHorizontalMerge(true);
        }

        // copy row span information
        if (getRowSpan() > 1) {
            newCell.setRowSpan(getRowSpan());
        }

        // copy vertical merge span information
        if (isVerticalMerge()) {
            newCell.setVerticalMerge(true);
        }

        // copy text body information
        TextBody textBody = (TextBody) getTextBody().clone();
        // With keepText false, all text is removed from the cloned body's document. A removal
        // failure is only logged, and the copy keeps whatever text remained.
        if (!keepText) { // removes every text
            
            StyledTextDocument document = textBody.getDefaultStyledDocument();
            // An empty document is left alone.
            if (document.getLength() > 0) {
                try {
                    document.remove(0, document.getLength());
                } catch (TextException e) {
                    DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
                }
            }
        }

        // Set after the properties, and inserted at 0, so the text body comes before them in the
        // copy's child order.
        newCell.setTextBody(textBody);

        return newCell;
    }
}
