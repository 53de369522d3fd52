/*
 * Places eight resize handles around the table bounds: 0 top middle, 1 top right, 2 right middle,
 * 3 bottom right, 4 bottom middle, 5 bottom left, 6 left middle and 7 top left. updateHandleShapes
 * takes each position from getHandlePosition, passes it through the current transform centred on
 * the table, and stores a hit shape in the inherited handles array. draw does not paint those
 * shapes; it draws three small dots centred in each one. Side handles are bars along their edge.
 * Corner handles are squares with the table area cut away, so only the part outside the table
 * reacts.
 */
package com.tf.showviewer.slideview.beltranview;

import com.tf.drawing.DrawingContext;
import com.tf.drawing.HandleTracker;
import com.tf.drawing.util.TransformUtil;
import com.tf.showviewer.doc.beltran.Beltran;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class BeltranSizeHandles extends HandleTracker {

    /**
     * One thin stroke is shared by every instance; a BasicStroke cannot be changed, so sharing it
     * is harmless.
     */
    private static final Stroke handleStroke = new BasicStroke(0.5f);

    /**
     * Creates a new instance of BeltranSizeHandles
     */
    public BeltranSizeHandles(DrawingContext drawingContext) {
        super(drawingContext);
    }

    public Rectangle2D getTableBounds() {
        return BeltranTrackerContainer.computeBounds((Beltran)tableView.getModel(),
                (BeltranTableView) tableView);
    }

    public void draw(Graphics2D g) {
        // Shapes are built here only when none exist yet; otherwise the dots follow the shapes
        // from the last updateHandleShapes call.
        if(handles == null){
            updateHandleShapes();
        }
        Color c = g.getColor();
        Stroke s = g.getStroke();

        g.setColor(Color.BLACK);
        g.setStroke(handleStroke);
        for (int i = 0; i < handles.length; i++) {
            Ellipse2D.Double[] dots = createHandleDots(i);
            g.draw(dots[0]);
            g.draw(dots[1]);
            g.draw(dots[2]);
        }
        g.setColor(c);
        g.setStroke(s);
    }

    /**
     * The dots are 2 by 2 and offset from the centre of the handle's bounding box. Side handles
     * get a row (0, 4) or a column (2, 6) at -6, -1 and +4, which spans -6 to +6 symmetrically.
     * Corner handles get three corners of a 2 by 2 grid at -3 and +1. The corner left out is
     * always the one facing the table: for handle 1, the top-right corner, bottom-left is missing.
     */
    private Ellipse2D.Double[] createHandleDots(int i) {
        Ellipse2D.Double[] dots = new Ellipse2D.Double[3];
        int dotSize = 2;
        Rectangle2D bounds = handles[i].getBounds2D();
        final double x = bounds.getCenterX();
        final double y = bounds.getCenterY();
        switch (i) {
            case 0:
                dots[0] = new Ellipse2D.Double(x - 6, y, dotSize, dotSize);
                dots[1] = new Ellipse2D.Double(x - 1, y, dotSize, dotSize);
                dots[2] = new Ellipse2D.Double(x + 4, y, dotSize, dotSize);
                break;
            case 1:
                dots[0] = new Ellipse2D.Double(x - 3, y - 3, dotSize, dotSize);
                dots[1] = new Ellipse2D.Double(x + 1, y + 1, dotSize, dotSize);
                dots[2] = new Ellipse2D.Double(x + 1, y - 3, dotSize, dotSize);
                break;
            case 2:
                dots[0] = new Ellipse2D.Double(x, y - 6, dotSize, dotSize);
                dots[1] = new Ellipse2D.Double(x, y - 1, dotSize, dotSize);
                dots[2] = new Ellipse2D.Double(x, y + 4, dotSize, dotSize);
                break;
            case 3:
                dots[0] = new Ellipse2D.Double(x - 3, y + 1, dotSize, dotSize);
                dots[1] = new Ellipse2D.Double(x + 1, y + 1, dotSize, dotSize);
                dots[2] = new Ellipse2D.Double(x + 1, y - 3, dotSize, dotSize);
                break;
            case 4:
                dots[0] = new Ellipse2D.Double(x - 6, y, dotSize, dotSize);
                dots[1] = new Ellipse2D.Double(x - 1, y, dotSize, dotSize);
                dots[2] = new Ellipse2D.Double(x + 4, y, dotSize, dotSize);
                break;
            case 5:
                dots[0] = new Ellipse2D.Double(x - 3, y + 1, dotSize, dotSize);
                dots[1] = new Ellipse2D.Double(x + 1, y + 1, dotSize, dotSize);
                dots[2] = new Ellipse2D.Double(x - 3, y - 3, dotSize, dotSize);
                break;
            case 6:
                dots[0] = new Ellipse2D.Double(x - 1, y - 6, dotSize, dotSize);
                dots[1] = new Ellipse2D.Double(x - 1, y - 1, dotSize, dotSize);
                dots[2] = new Ellipse2D.Double(x - 1, y + 4, dotSize, dotSize);
                break;
            case 7:
                dots[0] = new Ellipse2D.Double(x - 3, y + 1, dotSize, dotSize);
                dots[1] = new Ellipse2D.Double(x - 3, y - 3, dotSize, dotSize);
                dots[2] = new Ellipse2D.Double(x + 1, y - 3, dotSize, dotSize);
                break;
        }
        return dots;
    }

    /**
     * The offsets place each handle's box around the table edge once updateHandleShapes subtracts
     * rhalf (3). Example: bounds (100, 50, 200, 80) put handle 0 at (194, 45), giving the box
     * (191, 42, 18, 9) with centre x 200, the table's centre. Handle 2 goes to (302, 84), giving
     * the box (299, 81, 6, 18) with centre y 90.
     */
    protected Point2D.Float getHandlePosition(int i) {
        float x = 0, y = 0;
        Rectangle2D tableBounds = getTableBounds();
        switch (i) {
            case 0:
            case 4:
                x = (float) tableBounds.getCenterX() - 6;
                break;
            case 1:
            case 3:
                x = (float) tableBounds.getMaxX() - 3;
                break;
            case 2:
                x = (float) tableBounds.getMaxX() + 3 - 1;
                break;
            case 6:
                x = (float) tableBounds.getX() - 3;
                break;
            case 5:
            case 7:
                x = (float) tableBounds.getX() - 3;
                break;
        }

        switch (i) {
            case 0:
                y = (float) tableBounds.getY() - 3 - 2;
                break;
            case 1:
            case 7:
                y = (float) tableBounds.getY() - 3;
                break;
            case 2:
            case 6:
                y = (float) tableBounds.getCenterY() - 6;
                break;
            case 3:
            case 5:
                y = (float) tableBounds.getMaxY() - 3;
                break;
            case 4:
                y = (float) tableBounds.getMaxY() + 3 - 2;
                break;
        }

        return new Point2D.Float(x, y);
    }

    protected void updateHandleShapes() {
        // The array is created only once, and later calls overwrite its entries in place.
        if (handles == null) {
            handles = new Shape[8];
        }
        Rectangle2D tableBounds = getTableBounds();
        // The transform is built about the table centre, so the handle positions follow whatever
        // transform getTransform returns around that point.
        final AffineTransform transform = TransformUtil.createCenteredTransform(getTransform(), tableBounds.getCenterX(), tableBounds.getCenterY());

        // compute each handle
        for (int i = 0; i < handles.length; i++) {
            Point2D.Float pt = getHandlePosition(i);

            // Source and destination are the same point, so pt is transformed in place before the
            // shape is sized around it.
            transform.transform(pt, pt);
            int handleSize = 6;
            int rhalf = 3;
            switch (i) {
                case 0:
                case 4:
                    handles[i] = new Rectangle2D.Float(pt.x - rhalf, pt.y - rhalf, 3 * handleSize, handleSize + rhalf);
                    break;
                case 1:
                case 5:
                case 7:
                case 3:
                    // A 12 by 12 square starting 3 before the corner position covers the table
                    // corner; subtracting the untransformed table bounds leaves an L-shaped area
                    // outside the table.
                    Area area = new Area(new Rectangle2D.Float(pt.x - rhalf, pt.y - rhalf, handleSize * 2, 2 * handleSize));
                    area.subtract(new Area(tableBounds));
                    handles[i] = area;
                    break;
                case 2:
                case 6:
                    handles[i] = new Rectangle2D.Float(pt.x - rhalf, pt.y - rhalf, handleSize, 3 * handleSize);
                    break;
            }

        }
    }

}
