/*
 * Groups three trackers for a table, in this order: the edge strips, the frame ring and the size
 * handles. paint refreshes them, draws each one in turn and then restores the caller's stroke,
 * paint and colour. hitTest searches from last to first, so the handles win over the frame and the
 * frame wins over the strips. When isShowAll is false, only the edge strips are tested.
 * computeBounds supplies the device-space table rectangle that all three trackers build their
 * shapes from.
 */
package com.tf.showviewer.slideview.beltranview;

import com.tf.drawing.DrawingContext;
import com.tf.drawing.Tracker;
import com.tf.drawing.TrackerContainer;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.handler.TableLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

public class BeltranTrackerContainer extends TrackerContainer {

    public BeltranTrackerContainer(DrawingContext drawingContext) {
        super(drawingContext);
    }

    /**
     * Order matters: paint draws the trackers in this order, and hitTest gives priority in the
     * reverse order.
     */
    protected void createTrackers() {
        trackers.add(new BeltranExtraTracker(drawingContext));
        trackers.add(new BeltranMainTracker(drawingContext));
        trackers.add(new BeltranSizeHandles(drawingContext));
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    public void paint(Graphics g) {
        if (!visible) {
            return;
        }

        // refresh runs on every visible paint, before anything is drawn, so drawing uses state
        // brought up to date for this frame.
        refresh();

        Graphics2D g2 = (Graphics2D) g;
        Stroke savedStroke = g2.getStroke();
        Paint savedPaint = g2.getPaint();
        Color savedColor = g2.getColor();

        // The double cast views the inherited list as a list of Tracker so the enhanced for loop
        // can be used.
        for (Tracker tracker : (ArrayList<Tracker>) (ArrayList) trackers) {
            tracker.draw(g2);
        }

        g2.setStroke(savedStroke);
        g2.setPaint(savedPaint);
        g2.setColor(savedColor);
    }

    @Override
    public void setVisible(boolean isVisible) {
        super.setVisible(isVisible);
    }

    public int hitTest(Point point) {
        // Reverse search, so trackers added last take precedence
        for (int i = trackers.size() - 1; i >= 0; i--) {
            Tracker trk = (Tracker) trackers.get(i);

            // When not everything is shown, the frame and handles are skipped and only the edge
            // strips can be hit.
            if (isShowAll() || (trk instanceof BeltranExtraTracker)) {
                int hitTest = trk.hitTest(point);

                if (hitTest != -1) {
                    return hitTest;
                }
            }
        }
        return -1;
    }

    /**
     * Computes the bounds of the given beltran cells.
     *
     */
    public static Rectangle computeBounds(Beltran beltran, BeltranTableView tableView) {


        // The origin comes from the layout's device bounds, truncated to int. The height is the
        // sum of the rounded heights of the cells in column 0, and the width is the sum of the
        // rounded widths of the cells in row 0. Per-cell rounding can differ from the full span:
        // three rows of 20.4 give 60, not 61.2.
        TableLayout layoutHandler = tableView.getLayoutHandler();

        Rectangle bounds = null;
        
        try {
            Rectangle2D rect = (Rectangle2D.Double) tableView.getDrawingView().getDeviceBounds2D(layoutHandler.getBounds());

            int x = Double.valueOf(rect.getX()).intValue();
            int y = Double.valueOf(rect.getY()).intValue();
            
            Point origin = new Point(x, y);

            int height = 0;
            for (int i = 0; i < beltran.getRowSize().intValue(); i++) {
                Rectangle2D rect2 = (Rectangle2D.Double) tableView.getDrawingView().getDeviceBounds2D(layoutHandler.getCellBoundsAt(i, 0, false));
                long roundHeight = Math.round(rect2.getHeight());

                int intHeight = Long.valueOf(roundHeight).intValue();

                height += intHeight;

            }

            int width = 0;
            for (int i = 0; i < beltran.getColumnSize().intValue(); i++) {
                Rectangle2D rect2 = (Rectangle2D.Double) tableView.getDrawingView().getDeviceBounds2D(layoutHandler.getCellBoundsAt(0, i, false));
                long roundWidth = Math.round(rect2.getWidth());

                int intWidth = Long.valueOf(roundWidth).intValue();

                width += intWidth;
            }

            Dimension size = new Dimension(width, height);
            bounds = new Rectangle(origin, size);

        } catch (Exception e) {
            // Any exception, including a failed cast to Rectangle2D.Double or a failed cell
            // lookup, falls back to the integer rectangle enclosing the layout's whole device
            // bounds.
            bounds = tableView.getDrawingView().getDeviceBounds2D(layoutHandler.getBounds()).getBounds();
        }

        return bounds;
    }

}
