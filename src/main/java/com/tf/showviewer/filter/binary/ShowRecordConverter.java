package com.tf.showviewer.filter.binary;

import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.DrawingRecord;
import com.tf.drawing.filter.RecordConverter;
import com.tf.drawing.filter.record.AnchorRecord;
import com.tf.drawing.filter.record.ExtraOptRecord;

import java.awt.Rectangle;
import java.util.Set;

/**
 * Turns the drawing records of a slide into shapes, and tells the groups that are tables.
 */
public class ShowRecordConverter extends RecordConverter {

    /**
     * @return true when the group's own shape carries table properties (property 928 of its
     *         extra options): the group is a table whose children are its cells and lines
     */
    public boolean isTableGroup(ContainerRecord group) {
        DrawingRecord first = group.getChildCount() > 0 ? group.getChildren()[0] : null;
        if (!(first instanceof ContainerRecord)) {
            return false;
        }
        DrawingRecord extra = ((ContainerRecord) first).findChild(0xF122);
        return extra instanceof ExtraOptRecord && ((ExtraOptRecord) extra).getProperty(928) != null;
    }

    /**
     * Collects the edges of the children of a table group (their child anchors, in master units):
     * the top and bottom edges as row lines, the left and right edges as column lines.
     */
    public void collectGridLines(ContainerRecord group, Set<Integer> rowY, Set<Integer> colX) {
        DrawingRecord[] children = group.getChildren();
        for (int i = 1; i < group.getChildCount(); i++) {
            if (children[i] instanceof ContainerRecord) {
                DrawingRecord anchor = ((ContainerRecord) children[i]).findChild(0xF00F);
                if (anchor instanceof AnchorRecord) {
                    Rectangle bounds = ((AnchorRecord) anchor).getBounds();
                    rowY.add(bounds.y);
                    rowY.add(bounds.y + bounds.height);
                    colX.add(bounds.x);
                    colX.add(bounds.x + bounds.width);
                }
            }
        }
    }
}
