/*
 * Named table element that TableStyleParts stores for the background, whole-table and band parts.
 */
package com.tf.showviewer.doc.beltran.style;

import com.tf.drawing.FillFormat;
import com.tf.showviewer.doc.beltran.TableElement;

public class TableBackgroundStyle extends TableElement {

    private FillFormat fill;

    public TableBackgroundStyle(String name) {
        super(name);
    }
}
