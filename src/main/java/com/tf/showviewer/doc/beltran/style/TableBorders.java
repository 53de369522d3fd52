/*
 * Holds the borders of one table style part as a TableLineContext in a plain field. getBorders
 * returns the object that setBorders last assigned, or null before any call. The annotated keys
 * name the four edges, the inside horizontal and vertical lines and the two diagonals.
 * TableCellStyle keeps instances of this type per BorderType.
 */
package com.tf.showviewer.doc.beltran.style;

import com.tf.showviewer.doc.beltran.ElementInfo;
import com.tf.showviewer.doc.beltran.TableElement;
import com.tf.showviewer.doc.beltran.context.TableLineContext;

/**
 * 테이블 레벨 모델
 */
public class TableBorders extends TableElement {
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_ThemeableLineStyle")
    private static final String LEFT = "left";    // 왼쪽
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_ThemeableLineStyle")
    private static final String RIGHT = "right";    // 오른쪽
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_ThemeableLineStyle")
    private static final String TOP = "top";    // 위
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_ThemeableLineStyle")
    private static final String BOTTOM = "bottom";    // 아래
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_ThemeableLineStyle")
    private static final String INSIDE_H = "insideH";    // 가로선
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_ThemeableLineStyle")
    private static final String INSIDE_V = "insideV";    // 세로선
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_ThemeableLineStyle")
    private static final String TL2BR = "tl2br";    // 셀 왼쪽위에서 오른쪽 아래로 대각선
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_ThemeableLineStyle")
    private static final String TR2BL = "tr2bl";    // 셀 오른쪽위에서 왼쪽 아래로 대각선

    /**
     * Held by reference: setBorders assigns the caller's object, so later changes to that
     * TableLineContext are visible through getBorders.
     */
    private TableLineContext borders;

    public TableBorders(String name) {
        super(name);
    }

    public TableLineContext getBorders() {
        return this.borders;
    }

    /**
     * Null is accepted and makes getBorders return null again.
     */
    public void setBorders(TableLineContext l) {
        this.borders = l;
    }

}
