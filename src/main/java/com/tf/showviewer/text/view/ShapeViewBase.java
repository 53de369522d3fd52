package com.tf.showviewer.text.view;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import com.tf.drawing.ChildAnchor;
import com.tf.drawing.DrawingContext;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeAnchor;
import com.tf.drawing.ShapeView;
import com.tf.drawing.TextFormat;
import com.tf.drawing.ViewContext;
import com.tf.drawing.ViewSelectionState;
import com.tf.showviewer.documentview.ShowDocumentView;
import com.tf.showviewer.slideview.beltranview.BeltranTableView;
import com.tf.showviewer.text.CellFormat;
import com.tf.showviewer.text.Document2;
import com.tf.showviewer.text.TextBoundsUtil;
import com.tf.showviewer.text.event.TextListener;

/**
 * The text view of a shape: lays the shape's document out in the shape's text area (the shape's
 * bounds less its text insets, anchored at the top, middle or bottom, horizontal or vertical) and
 * paints it over the shape. The shape view it belongs to paints it after the shape.
 * <p>
 * Positions and sizes are in model units (1/1440 inch, slide coordinates) unless named device.
 */
public class ShapeViewBase implements DrawingContext {

    /** Where the text area (insets included) starts, in model units. */
    protected Point location = new Point();
    /** The text offset at the location, -1 when none. */
    protected int textLocation = -1;

    private final ShowDocumentView updateAdapter;
    private final DrawingContext drawingContext;
    private final Document2 document;
    private final TextShapeView textView;
    private final TextListener listener = doc -> valid = false;
    private boolean valid;
    private boolean suspended;
    private final Dimension textSize = new Dimension();
    private Insets insets = new Insets(0, 0, 0, 0);

    /**
     * @param updateAdapter  the document view the slide is shown in
     * @param drawingContext the view of the shape the text belongs to
     * @param document       the shape's text
     */
    public ShapeViewBase(ShowDocumentView updateAdapter, DrawingContext drawingContext, Document2 document) {
        this.updateAdapter = updateAdapter;
        this.drawingContext = drawingContext;
        this.document = document;
        this.textView = new TextShapeView(document.getDefaultRootElement());
        textView.setDocumentView(updateAdapter);
        document.addTextListener(listener);
    }

    /**
     * Gets the component the text is shown in, or null.
     */
    public Component getComponent() {
        return updateAdapter instanceof Component ? (Component) updateAdapter : null;
    }

    /**
     * Gets the view of the shape the text belongs to.
     */
    public ShapeView getDocumentView() {
        return (ShapeView) drawingContext;
    }

    /**
     * Gets the view that lays out and paints the text.
     */
    public TextShapeView getTextView() {
        return textView;
    }

    public Shape2 getModel() {
        return drawingContext.getModel();
    }

    private int getDirection() {
        TextFormat format = getModel().getTextFormat();
        return format == null ? 0 : format.getDirection();
    }

    private boolean isVertical() {
        return TextShapeView.isVertical(getDirection());
    }

    /**
     * Gets the frame the text is laid out in: the shape's bounds.
     */
    protected Rectangle computeBounds() {
        return modelBounds(getModel());
    }

    private static Rectangle modelBounds(Shape2 shape) {
        ShapeAnchor anchor = shape.getAnchor();
        return anchor instanceof ChildAnchor ? ((ChildAnchor) anchor).toRectangle(shape) : new Rectangle();
    }

    /**
     * Gets the margins between the frame and the text: a table cell's margins, or the shape's
     * text insets.
     */
    protected Insets getInsets() {
        if (this instanceof CellFormat && drawingContext instanceof BeltranTableView) {
            return ((BeltranTableView) drawingContext).getCellInsets((CellFormat) this);
        }
        TextFormat format = getModel().getTextFormat();
        Insets in = format == null ? null : format.getInsets();
        return in == null ? new Insets(72, 144, 72, 144) : in;
    }

    /**
     * Gets the anchoring of the text in the frame: 0 top, 1 middle, 2 bottom; 3 to 5 the same,
     * centred across.
     */
    protected int getAnchorType() {
        TextFormat format = getModel().getTextFormat();
        return format == null ? 0 : format.getAnchor() % 6;
    }

    private void validate() {
        if (valid || suspended) {
            return;
        }
        Rectangle frame = computeBounds();
        insets = getInsets();
        boolean vertical = isVertical();
        int width = vertical ? frame.height - insets.top - insets.bottom : frame.width - insets.left - insets.right;
        textView.layoutModel(Math.max(width, 1));
        int height = (int) Math.ceil(textView.getModelHeight());
        if (vertical) {
            textSize.setSize(height, Math.max(width, 0));
        } else {
            textSize.setSize(Math.max(width, 0), height);
        }
        valid = true;
        updateLocation();
    }

    /**
     * Places the text area in the frame by the anchoring.
     */
    public void updateLocation() {
        Rectangle box = new Rectangle(getSize());
        location.setLocation(TextBoundsUtil.getTextBounds(computeBounds(), box, getAnchorType(), false, 0,
                isVertical(), false).getLocation());
    }

    /**
     * Stops laying out the text until {@link #resumeLayout()}.
     */
    public void suspendLayout() {
        suspended = true;
    }

    /**
     * Lays the text out again.
     */
    public void resumeLayout() {
        suspended = false;
        valid = false;
        validate();
    }

    /**
     * Gets the size of the text area: the laid-out text with the insets.
     */
    public Dimension getSize() {
        validate();
        return new Dimension(textSize.width + insets.left + insets.right,
                textSize.height + insets.top + insets.bottom);
    }

    /**
     * Gets the text area: where it is placed and its size, insets included.
     */
    public Rectangle getBounds() {
        return new Rectangle(location, getSize());
    }

    /**
     * Gets the box of the laid-out text, without the insets.
     */
    public Rectangle getTextBox() {
        validate();
        return new Rectangle(location.x + insets.left, location.y + insets.top, textSize.width, textSize.height);
    }

    /**
     * Paints the text at the view's zoom, rotated with the shape.
     */
    public void paint(Graphics g) {
        if (document.getLength() == 0) {
            return;
        }
        validate();
        updateLocation();
        Shape2 shape = getModel();
        ViewContext context = getDocumentView().getDrawingView();
        Rectangle model = modelBounds(shape);
        Rectangle2D device = context.getShapeBounds2D(shape);
        double scale = context.getZoomFactor() / 100.0 * context.getResolution() / 1440.0;

        Graphics2D g2 = (Graphics2D) g.create();
        try {
            if (shape.getRotation() != 0) {
                g2.rotate(Math.toRadians(shape.getRotation()), device.getCenterX(), device.getCenterY());
            }
            g2.translate(device.getX() + (location.x - model.x) * scale, device.getY() + (location.y - model.y) * scale);
            g2.scale(scale, scale);
            Rectangle box = getTextBox();
            g2.translate(box.x - location.x, box.y - location.y);
            if (isVertical()) {
                if (getDirection() == 2) {
                    g2.translate(0, box.height);
                    g2.rotate(-Math.PI / 2);
                } else {
                    g2.translate(box.width, 0);
                    g2.rotate(Math.PI / 2);
                }
            }
            textView.paint(g2);
        } finally {
            g2.dispose();
        }
    }

    /**
     * Gets the device area of the text.
     */
    public Shape getOutline() {
        Shape2 shape = getModel();
        ViewContext context = getDocumentView().getDrawingView();
        Rectangle model = modelBounds(shape);
        Rectangle2D device = context.getShapeBounds2D(shape);
        double scale = context.getZoomFactor() / 100.0 * context.getResolution() / 1440.0;
        Rectangle box = getTextBox();
        Rectangle2D r = new Rectangle2D.Double(device.getX() + (box.x - model.x) * scale,
                device.getY() + (box.y - model.y) * scale, box.width * scale, box.height * scale);
        return AffineTransform.getRotateInstance(Math.toRadians(shape.getRotation()), device.getCenterX(),
                device.getCenterY()).createTransformedShape(r);
    }

    /**
     * The text is not edited in the viewer.
     */
    public ViewSelectionState getEditor() {
        return null;
    }

    /**
     * Stops following the document.
     */
    public void dispose() {
        document.removeTextListener(listener);
    }
}
