/*
 * Builds a frame ring around the table: a rounded rectangle grown by inset on every side, minus
 * the table's integer bounds. The ring serves as the hit area for the main tracker id, and draw
 * fills it translucently. Outside plain style, draw also outlines the inner and outer edges. The
 * shapes are built on first use and kept until refresh recomputes them from
 * BeltranTrackerContainer.computeBounds.
 */
package com.tf.showviewer.slideview.beltranview;

import com.tf.common.util.SystemConfig;
import com.tf.drawing.DrawingContext;
import com.tf.drawing.Tracker;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.handler.TrackerType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public class BeltranMainTracker extends Tracker {

    private final int cornerRadius = 7;
    private final int inset = 7;

    /**
     * Read once, when the tracker is created, so a later change to the style setting does not
     * reach this instance.
     */
    private boolean plainStyle = SystemConfig.isPlainStyle();
    private Shape mainShape, innerShape, outerShape;

    /**
     * Creates a new instance of BeltranMainTracker
     */
    public BeltranMainTracker(DrawingContext drawingContext) {
        super(drawingContext);
    }

    public int hitTest(double x, double y) {
        ensureShapes();
        if (mainShape.contains(x, y)) {
            return TrackerType.Tracker_Main.getId();
        }
        return -1;
    }

    public Shape[] getShapes() {
        ensureShapes();
        return new Shape[]{mainShape};
    }

    @Override
    public void draw(Graphics2D g) {
        ensureShapes();

        // The caller's colour is saved and put back afterwards, because this method changes it up
        // to three times.
        Color c = g.getColor();
        g.setColor(new Color(247, 255, 255, 155));
        g.fill(mainShape);

        if(!plainStyle){
            g.setColor(new Color(190, 204, 204));
            g.draw(innerShape);
            g.setColor(new Color(233, 238, 239));
            g.draw(outerShape);
        }
        g.setColor(c);
    }

    public void refresh() {
        computeShapes();
    }

    private void ensureShapes() {
        if (mainShape == null) {
            computeShapes();
        }
    }

    private void computeShapes() {
        Rectangle2D bounds = getTableBounds();

        Area area = new Area(new RoundRectangle2D.Double(bounds.getX() - inset, bounds.getY() - inset,
                bounds.getWidth() + 2 * inset, bounds.getHeight() + 2 * inset, cornerRadius, cornerRadius));
        // Cutting out the table leaves a hole, so a point inside the table misses mainShape and
        // hitTest returns -1 there.
        area.subtract(new Area(bounds.getBounds()));

        // The hole lies strictly inside the outer rounded rectangle, so ctr is that rectangle's
        // box. Example: bounds (100, 50, 200, 80) give ctr (93, 43, 214, 94); innerShape then
        // shrinks it by 7 back to (100, 50, 200, 80), the table edge.
        Rectangle2D ctr = area.getBounds2D();

        mainShape = area;
        innerShape = new RoundRectangle2D.Double(ctr.getX() + 7, ctr.getY() + 7, ctr.getWidth() - 2 * 7, ctr.getHeight() - 2 * 7, cornerRadius, cornerRadius);
        outerShape = new RoundRectangle2D.Double(ctr.getX(), ctr.getY(), ctr.getWidth(), ctr.getHeight(), cornerRadius, cornerRadius);
    }

    public Rectangle2D getTableBounds() {
        return BeltranTrackerContainer.computeBounds((Beltran)tableView.getModel(),
                (BeltranTableView) tableView);
    }
}
