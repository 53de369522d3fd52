// Stand-in for the outside drawing library: the option (property table) record of a shape.
package com.tf.drawing.filter.record;

import java.util.HashMap;
import java.util.Map;

import com.tf.drawing.filter.DrawingRecord;

/**
 * Shape properties by property id: Integer values, byte arrays for complex properties and
 * PropertyArray for arrays. Ids read by RecordConverter: 4 rotation (16.16 degrees), 260
 * picture id, 385 fill colour, 386 fill opacity (16.16), 447 fill flags (0x10 filled),
 * 448 line colour, 459 line width (EMU), 462 dash style, 461 line style (compound), 511 line flags
 * (0x08 line).
 */
public class OptRecord extends DrawingRecord {
    private final Map<Integer, Object> properties = new HashMap<Integer, Object>();

    public OptRecord(int recordType) {
        super(recordType);
    }

    public Object getProperty(int id) {
        return properties.get(Integer.valueOf(id));
    }
}
