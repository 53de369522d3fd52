// Stand-in for the outside drawing library: a binary drawing record that holds other records.
package com.tf.drawing.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * A record holding child records in stream order.
 */
public class ContainerRecord extends DrawingRecord {
    private final List<DrawingRecord> children = new ArrayList<DrawingRecord>();

    public ContainerRecord(int recordType) {
        super(recordType);
    }

    public DrawingRecord[] getChildren() {
        return children.toArray(new DrawingRecord[children.size()]);
    }

    public int getChildCount() {
        return children.size();
    }

    /** The first direct child of the record type, or null. */
    public DrawingRecord findChild(int recordType) {
        for (DrawingRecord child : children) {
            if (child.getRecordType() == recordType) {
                return child;
            }
        }
        return null;
    }
}
