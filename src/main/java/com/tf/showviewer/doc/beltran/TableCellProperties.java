package com.tf.showviewer.doc.beltran;

import com.tf.showviewer.doc.beltran.context.TableCellFillContext;
import com.tf.showviewer.doc.beltran.simpletype.STCoordinate;
import com.tf.showviewer.doc.beltran.simpletype.STTextAnchoringType;
import com.tf.showviewer.doc.beltran.simpletype.STTextHorzOverflowType;
import com.tf.showviewer.doc.beltran.simpletype.STTextVerticalType;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Styling for a single table cell within a graphic frame.
 * 
 * @hidden
 */
public class TableCellProperties extends TableElement {

    /**
     * Left border property.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.TableLineProperties")
    private static final String LEFT_BORDER = "lnL";

    /**
     * Right border property.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.TableLineProperties")
    private static final String RIGHT_BORDER = "lnR";

    /**
     * Top border property.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.TableLineProperties")
    private static final String TOP_BORDER = "lnT";

    /**
     * Bottom border property.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.TableLineProperties")
    private static final String BOTTOM_BORDER = "lnB";

    /**
     * Top left to bottom right border property.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.TableLineProperties")
    private static final String TL_TO_BR_BORDER = "lnTlToBr";

    /**
     * Bottom left to top right border property.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.TableLineProperties")
    private static final String BL_TO_TR_BORDER = "lnBlToTr";

    /**
     * Text Anchoring Point.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STTextAnchoringType")
    private static final String ANCHOR = "anchor";

    /**
     * Specifies whether the text anchor should be horizontally centered.
     */
    @ElementInfo("java.lang.Boolean")
    private static final String ANCHOR_CENTER = "anchorCtr";

    /**
     * Specifies the horizontal overflow setting for table cell text.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STTextHorzOverflowType")
    private static final String HORZ_OVERFLOW = "horzOverflow";

    /**
     * Specifies the bottom marginal inset of the table cell.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STCoordinate")
    private static final String MARGIN_BOTTOM = "marB";

    /**
     * Specifies the left marginal inset of the table cell.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STCoordinate")
    private static final String MARGIN_LEFT = "marL";

    /**
     * Specifies the right marginal inset of the table cell.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STCoordinate")
    private static final String MARGIN_RIGHT = "marR";

    /**
     * Specifies the top marginal inset of the table cell.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STCoordinate")
    private static final String MARGIN_TOP = "marT";

    /**
     * Specifies the text direction for the given table cell as part of a table.
     */
    @ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STTextVerticalType")
    private static final String VERT = "vert";

    /**
     * Fill context of the table cell.
     */
    private TableCellFillContext fillContext;

    /**
     * Creates a table cell properties with a tag name.
     * 
     * @param name tag name
     */
    public TableCellProperties(String name) {
        super(name);
    }

    /**
     * Sets left line property.
     * 
     * @param lp left line property
     */
    public void setLeftBorderLineProperties(TableLineProperties lp) {
        // Collects the matches into a separate list first, so removing from the children does not
        // disturb this loop. Every old left border is dropped, and a null argument leaves none.
        ArrayList<TableElement> elements = getChildrenByName(LEFT_BORDER);
        for (TableElement element : elements) {
            removeChild(element);
        }

        if (lp != null) {
            // Lookup is by tag name, not by type. lp must be named "lnL" or the getter will not
            // find it.
            addChild(lp);
        }
    }

    /**
     * Returns left line property.
     * 
     * @return left line property
     */
    public TableLineProperties getLeftBorderLineProperties() {
        // Returns the first child named "lnL", or null when there is none.
        ArrayList<TableElement> elements = getChildrenByName(LEFT_BORDER);
        if (!elements.isEmpty()) {
            return (TableLineProperties) elements.get(0);
        } else {
            return null;
        }
    }

    /**
     * Sets right line property.
     * 
     * @param lp right line property
     */
    public void setRightBorderLineProperties(TableLineProperties lp) {
        // Replaces all children named "lnR"; null just clears them.
        ArrayList<TableElement> elements = getChildrenByName(RIGHT_BORDER);
        for (TableElement element : elements) {
            removeChild(element);
        }

        if (lp != null) {
            addChild(lp);
        }
    }

    /**
     * Returns right line property.
     * 
     * @return right line property
     */
    public TableLineProperties getRightBorderLineProperties() {
        ArrayList<TableElement> elements = getChildrenByName(RIGHT_BORDER);
        if (!elements.isEmpty()) {
            return (TableLineProperties) elements.get(0);
        } else {
            return null;
        }
    }

    /**
     * Sets top line property.
     * 
     * @param lp top line property
     */
    public void setTopBorderLineProperties(TableLineProperties lp) {
        // Replaces all children named "lnT"; null just clears them.
        ArrayList<TableElement> elements = getChildrenByName(TOP_BORDER);
        for (TableElement element : elements) {
            removeChild(element);
        }

        if (lp != null) {
            addChild(lp);
        }
    }

    /**
     * Returns top line property.
     * 
     * @return top line property
     */
    public TableLineProperties getTopBorderLineProperties() {
        ArrayList<TableElement> elements = getChildrenByName(TOP_BORDER);
        if (!elements.isEmpty()) {
            return (TableLineProperties) elements.get(0);
        } else {
            return null;
        }
    }

    /**
     * Sets bottom line property.
     * 
     * @param lp bottom line property
     */
    public void setBottomBorderLineProperties(TableLineProperties lp) {
        // Replaces all children named "lnB"; null just clears them.
        ArrayList<TableElement> elements = getChildrenByName(BOTTOM_BORDER);
        for (TableElement element : elements) {
            removeChild(element);
        }

        if (lp != null) {
            addChild(lp);
        }
    }

    /**
     * Returns bottom line property.
     * 
     * @return bottom line property
     */
    public TableLineProperties getBottomBorderLineProperties() {
        ArrayList<TableElement> elements = getChildrenByName(BOTTOM_BORDER);
        if (!elements.isEmpty()) {
            return (TableLineProperties) elements.get(0);
        } else {
            return null;
        }
    }

    /**
     * Sets TL to BR line property.
     * 
     * @param lp TL to BR line property
     */
    public void setTopLefttoBottomRightBorderLineProperties(TableLineProperties lp) {
        // Replaces all children named "lnTlToBr"; null just clears them.
        ArrayList<TableElement> elements = getChildrenByName(TL_TO_BR_BORDER);
        for (TableElement element : elements) {
            removeChild(element);
        }

        if (lp != null) {
            addChild(lp);
        }
    }

    /**
     * Returns TL to BR line property.
     * 
     * @return TL to BR line property
     */
    public TableLineProperties getTopLefttoBottomRightBorderLineProperties() {
        ArrayList<TableElement> elements = getChildrenByName(TL_TO_BR_BORDER);
        if (!elements.isEmpty()) {
            return (TableLineProperties) elements.get(0);
        } else {
            return null;
        }
    }

    /**
     * Sets BL to TR line property.
     * 
     * @param lp BL to TR line property
     */
    public void setBottomLefttoTopRightBorderLineProperties(TableLineProperties lp) {
        // Replaces all children named "lnBlToTr"; null just clears them.
        ArrayList<TableElement> elements = getChildrenByName(BL_TO_TR_BORDER);
        for (TableElement element : elements) {
            removeChild(element);
        }

        if (lp != null) {
            addChild(lp);
        }
    }

    /**
     * Returns BL to TR line property.
     * 
     * @return BL to TR line property
     */
    public TableLineProperties getBottomLefttoTopRightBorderLineProperties() {
        ArrayList<TableElement> elements = getChildrenByName(BL_TO_TR_BORDER);
        if (!elements.isEmpty()) {
            return (TableLineProperties) elements.get(0);
        } else {
            return null;
        }
    }

    /**
     * Sets the text anchoring.
     * 
     * @param anchor text anchoring
     */
    public void setAnchor(STTextAnchoringType anchor) {
        // A null anchor is stored as a null value, which the getter then reads as unset.
        setAttribute(ANCHOR, anchor);
    }

    /**
     * Returns the text anchoring.
     * 
     * @return text anchoring
     */
    public STTextAnchoringType getAnchor() {
        Object obj = getAttribute(ANCHOR);
        // An unset anchor defaults to Top.
        return (obj == null) ? STTextAnchoringType.Top : (STTextAnchoringType)obj;
    }

    /**
     * Sets the horizontal text anchoring.
     * 
     * @param centered horizontal text anchoring
     */
    public void setAnchorCenter(Boolean centered) {
        setAttribute(ANCHOR_CENTER, centered);
    }

    /**
     * Returns the horizontal text anchoring.
     * 
     * @return horizontal text anchoring
     */
    public Boolean getAnchorCenter() {
        Object obj = getAttribute(ANCHOR_CENTER);
        // An unset value defaults to false, meaning not centered.
        return (obj == null) ? false : (Boolean)obj;
    }

    /**
     * Sets the horizontal overflow.
     * 
     * @param orientation horizontal overflow
     */
    public void setHorizontalOverflow(STTextHorzOverflowType orientation) {
        setAttribute(HORZ_OVERFLOW, orientation);
    }

    /**
     * Returns the horizontal overflow.
     * 
     * @return horizontal overflow
     */
    public STTextHorzOverflowType getHorizontalOverflow() {
        Object obj = getAttribute(HORZ_OVERFLOW);
        // There is no default here: unset returns null, as do the four margin getters below.
        return (obj == null) ? null : (STTextHorzOverflowType)obj;
    }
    
    /**
     * Sets the bottom margin.
     * 
     * @param marginBottom bottom margin
     */
    public void setBottomMargin(STCoordinate marginBottom) {
        setAttribute(MARGIN_BOTTOM, marginBottom);
    }

    /**
     * Returns the bottom margin.
     * 
     * @return bottom margin
     */
    public STCoordinate getBottomMargin() {
        Object obj = getAttribute(MARGIN_BOTTOM);
        return (obj == null) ? null : (STCoordinate)obj;
    }
    
    /**
     * Sets the left margin.
     * 
     * @param marginLeft left margin
     */
    public void setLeftMargin(STCoordinate marginLeft) {
        setAttribute(MARGIN_LEFT, marginLeft);
    }

    /**
     * Returns the left margin.
     * 
     * @return left margin
     */
    public STCoordinate getLeftMargin() {
        Object obj = getAttribute(MARGIN_LEFT);
        return (obj == null) ? null : (STCoordinate)obj;
    }
    
    /**
     * Sets the right margin.
     * 
     * @param marginRight right margin
     */
    public void setRightMargin(STCoordinate marginRight) {
        setAttribute(MARGIN_RIGHT, marginRight);
    }

    /**
     * Returns the right margin.
     * 
     * @return right margin
     */
    public STCoordinate getRightMargin() {
        Object obj = getAttribute(MARGIN_RIGHT);
        return (obj == null) ? null : (STCoordinate)obj;
    }
    
    /**
     * Sets the top margin.
     * 
     * @param marginTop top margin
     */
    public void setTopMargin(STCoordinate marginTop) {
        setAttribute(MARGIN_TOP, marginTop);
    }

    /**
     * Returns the top margin.
     * 
     * @return top margin
     */
    public STCoordinate getTopMargin() {
        Object obj = getAttribute(MARGIN_TOP);
        return (obj == null) ? null : (STCoordinate)obj;
    }
    
    /**
     * Sets the text direction.
     * 
     * @param orientation text direction
     */
    public void setTextDirection(STTextVerticalType orientation) {
        setAttribute(VERT, orientation);
    }

    /**
     * Returns the text direction.
     * 
     * @return text direction
     */
    public STTextVerticalType getTextDirection() {
        Object obj = getAttribute(VERT);
        // An unset direction defaults to Horizontal.
        return (obj == null) ? STTextVerticalType.Horizontal : (STTextVerticalType)obj;
    }
    
    /**
     * Sets the fill context.
     * 
     * @param fillContext fill context
     */
    public void setFillContext(TableCellFillContext fillContext) {
        this.fillContext = fillContext;
    }

    /**
     * Returns the fill context.
     * 
     * @return fill context
     */
    public TableCellFillContext getFillContext() {
        // Created on first access, so this getter never returns null. The fill context is a field,
        // not a child element, so it never appears in the XML output.
        if (fillContext == null) {
            fillContext = new TableCellFillContext();
        }
        
        return fillContext;
    }
    
    /**
     * {@inheritDoc }
     */
    @Override
    public Object clone() {
        TableCellProperties clonedTableCellProperties = new TableCellProperties(this.getName());
        
        // The guard is needed because attributeNames throws IllegalArgumentException when no
        // attribute was ever set.
        if (hasAttributes()) {
            Iterator it = this.attributeNames();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Attribute values are shared with the source, not copied.
                clonedTableCellProperties.setAttribute(key, this.getAttribute(key));
            }
        }
        // The same child objects are added, so border elements are shared. Editing a border
        // through the clone also changes the source.
        clonedTableCellProperties.getChildren().addAll(getChildren());
        
        // The field is passed directly: if it is unset, the clone's stays null until its own
        // getter creates one.
        clonedTableCellProperties.setFillContext(fillContext);
        
        return clonedTableCellProperties;
    }

}
