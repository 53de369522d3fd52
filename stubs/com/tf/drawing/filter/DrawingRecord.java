// Stand-in for the outside drawing library: one record of a binary drawing stream.
package com.tf.drawing.filter;

/**
 * A record of a binary drawing stream, identified by its record type (e.g. 0xF004 for a shape
 * container).
 */
public class DrawingRecord {
    private final int recordType;

    public DrawingRecord(int recordType) {
        this.recordType = recordType;
    }

    public int getRecordType() {
        return recordType;
    }
}
