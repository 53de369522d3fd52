/*
 * Stores line properties under the ln key and a style matrix reference under the lnRef key in the
 * inherited attribute store. Each getter casts whatever is stored under its key back to its
 * setter's type, and returns null when nothing is stored.
 */
package com.tf.showviewer.doc.beltran.style;

import com.tf.showviewer.doc.beltran.ElementInfo;
import com.tf.showviewer.doc.beltran.TableElement;
import com.tf.showviewer.doc.beltran.TableLineProperties;

/**
 * 선 스타일 모델
 */
public class LineStyle extends TableElement {
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.LineProperties")
    private static final String LN = "ln";    // 선 속성
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.StyleMatrixReference")
    private static final String LN_REF = "lnRef";    // 선 스타일

    /**
     * LineStyle 생성자
     * @param name a Element name of LineStyle
     */
    public LineStyle(String name) {
        super(name);
    }

    public void setLineProperties(TableLineProperties lp) {
        setAttribute(LN, lp);
    }

    public TableLineProperties getLineProperties() {
        // If other code stores something under ln that is not a TableLineProperties, this cast
        // throws ClassCastException.
        Object attr = getAttribute(LN);
        if (attr != null) {
            return (TableLineProperties) attr;
        } else {
            return null;
        }
    }

    public void setLineStyleRef(StyleMatrixReference sm) {
        setAttribute(LN_REF, sm);
    }

    public StyleMatrixReference getLineStyleRef() {
        Object attr = getAttribute(LN_REF);
        if (attr != null) {
            return (StyleMatrixReference) attr;
        } else {
            return null;
        }
    }
}
