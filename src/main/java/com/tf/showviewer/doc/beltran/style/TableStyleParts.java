/*
 * Collects the styles for each part of a table. The background, the whole table and the four band
 * parts take a TableBackgroundStyle, while the first and last rows and columns and the four corner
 * cells take a TableStyleComponent. All fourteen parts live in the inherited attribute store,
 * keyed by the constant strings, and every part has a has, a set and a get method that share one
 * key. Each getter casts the stored object to its setter's type and returns null when nothing is
 * stored, so a caller can test with the has method before reading.
 */
package com.tf.showviewer.doc.beltran.style;

import com.tf.showviewer.doc.beltran.ElementInfo;
import com.tf.showviewer.doc.beltran.TableElement;

/**
 * 테이블 파트 모델
 */
public class TableStyleParts extends TableElement {
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TableBackgroundStyle")
    private static final String TBL_BG = "tblBg";    // 배경
    /**
     * Unlike the row, column and corner parts, the whole table is typed as a background style, so
     * setWholeTable cannot take a TableStyleComponent.
     */
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TableBackgroundStyle")
    private static final String WHOLE_TBL = "wholeTbl";    // 테이블
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TableBackgroundStyle")
    private static final String BAND1H = "band1H";    // 1행
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TableBackgroundStyle")
    private static final String BAND2H = "band2H";    // 2행
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TableBackgroundStyle")
    private static final String BAND1V = "band1V";    // 1열
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TableBackgroundStyle")
    private static final String BAND2V = "band2V";    // 2열
    /**
     * From here on, every part is a TableStyleComponent carrying text and cell styles.
     */
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TablePartStyle")
    private static final String LAST_COL = "lastCol";    // 마지막 열
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TablePartStyle")
    private static final String FIRST_COL = "firstCol";    // 첫 번째 열
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TablePartStyle")
    private static final String LAST_ROW = "lastRow";    // 마지막 행
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TablePartStyle")
    private static final String SE_CELL = "seCell";    // 셀(아래 오른쪽)
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TablePartStyle")
    private static final String SW_CELL = "swCell";    // 셀(아래 왼쪽)
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TablePartStyle")
    private static final String FIRST_ROW = "firstRow";    // 첫 번째 행
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TablePartStyle")
    private static final String NE_CELL = "neCell";    // 셀(위 오른쪽)
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TablePartStyle")
    private static final String NW_CELL = "nwCell";    // 셀(위 왼쪽)

    /**
     * TableStyleParts 생성자
     * @param name a Element name of TableStyleParts
     */
    public TableStyleParts(String name) {
        super(name);
    }

    public boolean hasBackground() {
        // Delegates to hasAttribute with the same key that setBackground and getBackground use, so
        // renaming TBL_BG changes all three together.
        return hasAttribute(TBL_BG);
    }

    public void setBackground(TableBackgroundStyle s) {
        setAttribute(TBL_BG, s);
    }

    public TableBackgroundStyle getBackground() {
        // A value under tblBg that is not a TableBackgroundStyle makes this cast throw
        // ClassCastException rather than return null.
        Object attr = getAttribute(TBL_BG);
        if (attr != null) {
            return (TableBackgroundStyle) attr;
        } else {
            return null;
        }
    }

    public boolean hasWholeTable() {
        return hasAttribute(WHOLE_TBL);
    }

    public void setWholeTable(TableBackgroundStyle s) {
        // Stores under wholeTbl, a key separate from tblBg, so the whole-table and background
        // styles are set independently.
        setAttribute(WHOLE_TBL, s);
    }

    public TableBackgroundStyle getWholeTable() {
        Object attr = getAttribute(WHOLE_TBL);
        if (attr != null) {
            return (TableBackgroundStyle) attr;
        } else {
            return null;
        }
    }

    public boolean hasBand1H() {
        // Each band key is independent: setting band1H leaves band2H, band1V and band2V as they
        // were.
        return hasAttribute(BAND1H);
    }

    public void setBand1H(TableBackgroundStyle s) {
        setAttribute(BAND1H, s);
    }

    /**
     * Null means no band1H style is stored; nothing here falls back to the whole-table style.
     */
    public TableBackgroundStyle getBand1H() {
        Object attr = getAttribute(BAND1H);
        if (attr != null) {
            return (TableBackgroundStyle) attr;
        } else {
            return null;
        }
    }

    public boolean hasBand2H() {
        return hasAttribute(BAND2H);
    }

    public void setBand2H(TableBackgroundStyle s) {
        setAttribute(BAND2H, s);
    }

    public TableBackgroundStyle getBand2H() {
        Object attr = getAttribute(BAND2H);
        if (attr != null) {
            return (TableBackgroundStyle) attr;
        } else {
            return null;
        }
    }

    public boolean hasBand1V() {
        return hasAttribute(BAND1V);
    }

    public void setBand1V(TableBackgroundStyle s) {
        // Vertical band styles go under band1V and band2V, never under the horizontal keys.
        setAttribute(BAND1V, s);
    }

    public TableBackgroundStyle getBand1V() {
        Object attr = getAttribute(BAND1V);
        if (attr != null) {
            return (TableBackgroundStyle) attr;
        } else {
            return null;
        }
    }

    public boolean hasBand2V() {
        return hasAttribute(BAND2V);
    }

    public void setBand2V(TableBackgroundStyle s) {
        setAttribute(BAND2V, s);
    }

    public TableBackgroundStyle getBand2V() {
        Object attr = getAttribute(BAND2V);
        if (attr != null) {
            return (TableBackgroundStyle) attr;
        } else {
            return null;
        }
    }

    public boolean hasLastCol() {
        // Reports only the lastCol key; firstCol and the corner cells are tested by their own has
        // methods.
        return hasAttribute(LAST_COL);
    }

    public void setLastCol(TableStyleComponent s) {
        setAttribute(LAST_COL, s);
    }

    /**
     * Returns the component stored for the last column, or null. Its text and cell styles are read
     * through TableStyleComponent.
     */
    public TableStyleComponent getLastCol() {
        Object attr = getAttribute(LAST_COL);
        if (attr != null) {
            return (TableStyleComponent) attr;
        } else {
            return null;
        }
    }

    public boolean hasFirstCol() {
        return hasAttribute(FIRST_COL);
    }

    public void setFirstCol(TableStyleComponent s) {
        // Stores the component under firstCol, independent of the lastCol entry.
        setAttribute(FIRST_COL, s);
    }

    public TableStyleComponent getFirstCol() {
        Object attr = getAttribute(FIRST_COL);
        if (attr != null) {
            return (TableStyleComponent) attr;
        } else {
            return null;
        }
    }

    public boolean hasLastRow() {
        // Tests lastRow only; firstRow has its own key and its own has method.
        return hasAttribute(LAST_ROW);
    }

    public void setLastRow(TableStyleComponent s) {
        setAttribute(LAST_ROW, s);
    }

    public TableStyleComponent getLastRow() {
        // Null when no last-row component is stored; a cast failure surfaces as
        // ClassCastException.
        Object attr = getAttribute(LAST_ROW);
        if (attr != null) {
            return (TableStyleComponent) attr;
        } else {
            return null;
        }
    }

    public boolean hasSeCell() {
        return hasAttribute(SE_CELL);
    }

    public void setSeCell(TableStyleComponent s) {
        // Each corner cell key (seCell, swCell, neCell and nwCell) is set on its own, and storing
        // one does not touch the row or column entries.
        setAttribute(SE_CELL, s);
    }

    /**
     * Returns the bottom-right cell component, or null when it is unset.
     */
    public TableStyleComponent getSeCell() {
        Object attr = getAttribute(SE_CELL);
        if (attr != null) {
            return (TableStyleComponent) attr;
        } else {
            return null;
        }
    }

    public boolean hasSwCell() {
        return hasAttribute(SW_CELL);
    }

    public void setSwCell(TableStyleComponent s) {
        setAttribute(SW_CELL, s);
    }

    /**
     * Same cast-or-null pattern as the other getters, under the swCell key.
     */
    public TableStyleComponent getSwCell() {
        Object attr = getAttribute(SW_CELL);
        if (attr != null) {
            return (TableStyleComponent) attr;
        } else {
            return null;
        }
    }

    public boolean hasFirstRow() {
        // Tests the firstRow key only.
        return hasAttribute(FIRST_ROW);
    }

    public void setFirstRow(TableStyleComponent s) {
        setAttribute(FIRST_ROW, s);
    }

    /**
     * Returns the first-row component or null. Callers reading its cell style must also handle a
     * null from getCellStyle.
     */
    public TableStyleComponent getFirstRow() {
        Object attr = getAttribute(FIRST_ROW);
        if (attr != null) {
            return (TableStyleComponent) attr;
        } else {
            return null;
        }
    }

    public boolean hasNeCell() {
        return hasAttribute(NE_CELL);
    }

    public void setNeCell(TableStyleComponent s) {
        // Stores under neCell; the northeast and northwest corners use separate keys.
        setAttribute(NE_CELL, s);
    }

    public TableStyleComponent getNeCell() {
        Object attr = getAttribute(NE_CELL);
        if (attr != null) {
            return (TableStyleComponent) attr;
        } else {
            return null;
        }
    }

    public boolean hasNwCell() {
        return hasAttribute(NW_CELL);
    }

    public void setNwCell(TableStyleComponent s) {
        setAttribute(NW_CELL, s);
    }

    /**
     * Last of the fourteen getters; like the rest, it returns null rather than throwing when
     * nwCell is unset.
     */
    public TableStyleComponent getNwCell() {
        Object attr = getAttribute(NW_CELL);
        if (attr != null) {
            return (TableStyleComponent) attr;
        } else {
            return null;
        }
    }
}
