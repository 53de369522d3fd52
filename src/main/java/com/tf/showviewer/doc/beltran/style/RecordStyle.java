/*
 * Named table element whose only state beyond TableElement is a private BinaryRecord field that
 * starts null.
 */
package com.tf.showviewer.doc.beltran.style;

import com.tf.showviewer.doc.beltran.TableElement;
import com.tf.showviewer.filter.binary.record.BinaryRecord;

public class RecordStyle extends TableElement {
    private BinaryRecord record;

    public RecordStyle(String name) {
        super(name);
    }
}
