/*
 * Pairs a text style under tcTxStyle and a cell style under tcStyle in the inherited attribute
 * store. TableStyleParts holds one of these for each row, column and corner-cell part.
 */
package com.tf.showviewer.doc.beltran.style;

import com.tf.showviewer.doc.beltran.ElementInfo;
import com.tf.showviewer.doc.beltran.TableElement;

/**
 * 테이블 스타일 모델
 */
public class TableStyleComponent extends TableElement {
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.TableStyleTextStyle")
    private static final String TC_TX_STYLE = "tcTxStyle";    // 글자 스타일
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.TableStyleCellStyle")
    private static final String TC_STYLE = "tcStyle";    // 스타일

    public TableStyleComponent(String name) {
        super(name);
    }

    public void setTextStyle(TableTextStyle s) {
        setAttribute(TC_TX_STYLE, s);
    }

    public TableTextStyle getTextStyle() {
        // Returns null when no text style is set. The cast throws ClassCastException if another
        // type is stored under the key.
        Object attr = getAttribute(TC_TX_STYLE);
        if (attr != null) {
            return (TableTextStyle) attr;
        } else {
            return null;
        }
    }

    public void setCellStyle(TableCellStyle s) {
        setAttribute(TC_STYLE, s);
    }

    public TableCellStyle getCellStyle() {
        Object attr = getAttribute(TC_STYLE);
        if (attr != null) {
            return (TableCellStyle) attr;
        } else {
            return null;
        }
    }

}
