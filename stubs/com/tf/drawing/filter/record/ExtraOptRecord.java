// Stand-in for the outside drawing library: the secondary option record of a shape (0xF122).
package com.tf.drawing.filter.record;

/**
 * Further shape properties by id, kept apart from the main option record.
 */
public class ExtraOptRecord extends OptRecord {

    public ExtraOptRecord(int recordType) {
        super(recordType);
    }
}
