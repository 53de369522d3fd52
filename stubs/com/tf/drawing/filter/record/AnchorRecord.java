// Stand-in for the outside drawing library: the anchor record of a shape.
package com.tf.drawing.filter.record;

import java.awt.Rectangle;

import com.tf.drawing.filter.DrawingRecord;

/**
 * Where a shape lies, in the stream's master units (576 per inch): a client anchor (0xF010) on
 * the sheet or a child anchor (0xF00F) in its group.
 */
public class AnchorRecord extends DrawingRecord {
    private final Rectangle bounds;

    public AnchorRecord(int recordType, Rectangle bounds) {
        super(recordType);
        this.bounds = bounds;
    }

    public Rectangle getBounds() {
        return new Rectangle(bounds);
    }
}
