// Stand-in for the outside drawing library: the group bounds record (0xF009) of a group shape.
package com.tf.drawing.filter.record;

import java.awt.Rectangle;

import com.tf.drawing.filter.DrawingRecord;

/**
 * The coordinate space of a group's children, in the stream's master units (576 per inch).
 */
public class GroupBoundsRecord extends DrawingRecord {
    private final Rectangle bounds;

    public GroupBoundsRecord(int recordType, Rectangle bounds) {
        super(recordType);
        this.bounds = bounds;
    }

    public Rectangle getBounds() {
        return new Rectangle(bounds);
    }
}
