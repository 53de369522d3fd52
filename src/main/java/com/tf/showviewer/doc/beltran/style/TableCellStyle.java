/*
 * Maps each BorderType to a TableBorders in a HashMap created on the first setBorder call.
 * getBorder returns null for any key that was never set.
 */
package com.tf.showviewer.doc.beltran.style;

import com.tf.showviewer.doc.beltran.ElementInfo;
import com.tf.showviewer.doc.beltran.TableElement;
import com.tf.showviewer.doc.beltran.style.context.BorderType;

import java.util.HashMap;

public class TableCellStyle extends TableElement {
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TableCellBorderStyle")
    private static final String TC_BDR = "tcBdr";    // 테두리
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.EG_ThemeableFillStyle")
    private static final String FILL_REF = "fillRef";    // 채우기
    @ElementInfo(value = "com.tf.showviewer.doc.beltran.style.CT_TableCellBorderStyle")
    private static final String CELL_3D = "cell3D"; // 3D 셀

    /**
     * Null until the first setBorder call; lookups depend on BorderType's equals and hashCode.
     */
    private HashMap borderMap;

    public TableCellStyle(String name) {
        super(name);
    }

    public TableBorders getBorder(BorderType key) {
        TableBorders border = null;

        // With no map yet, nothing was ever set, so null is returned without creating the map.
        if (borderMap != null) {
            border = (TableBorders) borderMap.get(key);
        }

        return border;
    }

    public void setBorder(BorderType key, TableBorders border) {
        if (borderMap == null) {
            borderMap = new HashMap();
        }

        // A later setBorder for the same key replaces the earlier border. A null border is stored,
        // and getBorder reads it back as null.
        if (borderMap.containsKey(key)) {
            borderMap.remove(key);
        }

        borderMap.put(key, border);
    }
}
