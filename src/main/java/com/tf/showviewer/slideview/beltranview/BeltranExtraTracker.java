/*
 * Builds four strips, each 2 * gripSize (14) thick, lying just outside the top, bottom, left and
 * right edges of the table bounds from BeltranTrackerContainer.computeBounds, and maps a point in
 * one of them to the matching extra-tracker id. The strips are built on the first hitTest or
 * getShapes call and kept until refresh rebuilds them from the current bounds. draw paints
 * nothing, so the strips act only as hit areas.
 */
package com.tf.showviewer.slideview.beltranview;

import com.tf.drawing.DrawingContext;
import com.tf.drawing.Tracker;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.handler.TrackerType;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public class BeltranExtraTracker extends Tracker {

    private final int gripSize = 7;

    private Shape topShape, bottomShape, leftShape, rightShape;

    /**
     * Creates a new instance of BeltranExtraTracker
     */
    public BeltranExtraTracker(DrawingContext drawingContext) {
        super(drawingContext);
    }

    /**
     * Strips are tested in the order top, bottom, left, right, and the first one holding the point
     * wins; -1 means no strip. A point inside the table or diagonally beyond a corner lies in no
     * strip, because each strip spans only the length of its own edge.
     */
    public int hitTest(double x, double y) {
        ensureShapes();
        if (topShape.contains(x, y)) {
            return TrackerType.Tracker_Extra_Top.getId();
        } else if (bottomShape.contains(x, y)) {
            return TrackerType.Tracker_Extra_Bottom.getId();
        } else if (leftShape.contains(x, y)) {
            return TrackerType.Tracker_Extra_Left.getId();
        } else if (rightShape.contains(x, y)) {
            return TrackerType.Tracker_Extra_Right.getId();
        }
        return -1;
    }

    public Shape[] getShapes() {
        ensureShapes();
        return new Shape[]{topShape, bottomShape, leftShape, rightShape};
    }

    @Override
    public void draw(Graphics2D g) {
    }

    /**
     * If any strip is null, all four are rebuilt together, so a partial set is never used.
     */
    private void ensureShapes() {
        if (topShape == null || bottomShape == null || leftShape == null || rightShape == null) {
            computeShapes();
        }
    }

    public void refresh() {
        computeShapes();
    }

    private void computeShapes() {
        Rectangle2D bounds = getTableBounds();
        // Example: bounds (100, 50, 200, 80) give top (100, 36, 200, 14), bottom (100, 130, 200,
        // 14), left (86, 50, 14, 80) and right (300, 50, 14, 80), each touching the table edge
        // without entering it.
        topShape = new Rectangle2D.Double(bounds.getX(), bounds.getY() - (2 * gripSize), bounds.getWidth(), 2 * gripSize);
        bottomShape = new Rectangle2D.Double(bounds.getX(), bounds.getMaxY(), bounds.getWidth(), 2 * gripSize);
        leftShape = new Rectangle2D.Double(bounds.getX() - (2 * gripSize), bounds.getY(), 2 * gripSize, bounds.getHeight());
        rightShape = new Rectangle2D.Double(bounds.getMaxX(), bounds.getY(), 2 * gripSize, bounds.getHeight());
    }

    public Rectangle2D getTableBounds() {
        return BeltranTrackerContainer.computeBounds((Beltran)tableView.getModel(),
                (BeltranTableView) tableView);
    }
}
