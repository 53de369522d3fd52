package com.tf.showviewer.doc.beltran.style;

import com.tf.showviewer.doc.beltran.ElementInfo;
import com.tf.showviewer.doc.beltran.TableElement;

/**
 * 테이블 스타일 리스트 모델
 */
public class TableStyleList extends TableElement {

    /**
     * tblStyle is typed as CT_TableStyle and def as ST_Guid through the ElementInfo annotations.
     */
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TableStyle")
    private static final String TBL_STYLE = "tblStyle";
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.ST_Guid")
    private static final String DEF = "def";

    /**
     * TableStyleList 생성자
     * @param name a Element name of TableStyleList
     */
    public TableStyleList(String name) {
        // Only the element name is set at construction.
        super(name);
    }

}
