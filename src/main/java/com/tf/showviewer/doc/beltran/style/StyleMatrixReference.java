/*
 * Holds one Integer index under the idx key of the inherited attribute store. getIndex returns
 * null until setIndex has stored a value, so callers must check for null before unboxing.
 */
package com.tf.showviewer.doc.beltran.style;

import com.tf.showviewer.doc.beltran.ElementInfo;
import com.tf.showviewer.doc.beltran.TableElement;

public class StyleMatrixReference extends TableElement {
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.ST_StyleMatrixColumnIndex")
    private static final String IDX = "idx";    // 인덱스

    public StyleMatrixReference(String name) {
        super(name);
    }

    public void setIndex(Integer idx) {
        setAttribute(IDX, idx);
    }

    public Integer getIndex() {
        Object attr = getAttribute(IDX);
        if (attr != null) {
            return (Integer) attr;
        }
        return null;
    }
}
