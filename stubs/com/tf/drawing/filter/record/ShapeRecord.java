// Stand-in for the outside drawing library: the shape record (type, id, flags) of a shape.
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.DrawingRecord;

/**
 * The shape type, shape id and flags of a shape (0x40 flipped horizontally, 0x80 vertically).
 */
public class ShapeRecord extends DrawingRecord {
    public static final int FLAG_FLIP_H = 0x40;
    public static final int FLAG_FLIP_V = 0x80;

    private final int shapeType;
    private final int shapeId;
    private final int flags;

    public ShapeRecord(int recordType, int shapeType, int shapeId, int flags) {
        super(recordType);
        this.shapeType = shapeType;
        this.shapeId = shapeId;
        this.flags = flags;
    }

    public int getShapeType() {
        return shapeType;
    }

    public int getShapeId() {
        return shapeId;
    }

    public int getFlags() {
        return flags;
    }
}
