// Stand-in for the outside drawing library: the view that paints one shape at the view's zoom.
package com.tf.drawing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.function.Consumer;

import com.tf.drawing.util.TransformUtil;

/**
 * Paints a shape through its Renderer (geometry, fill, picture, outline), then the text view the
 * program attached with setTextView. It listens to the shape's changes.
 */
public class ShapeView implements DrawingContext {
    protected Renderer renderer;
    protected boolean needsRepaint = true;
    protected boolean layoutDirty = true;
    protected Rectangle lastBounds;
    protected TrackerContainer helper;
    protected ViewSelectionState viewState = new ViewSelectionState();
    protected ViewSelectionState viewport;
    protected ViewContext container;

    private Shape2 model;
    private DrawingContext textView;
    private final Consumer<ChangeEvent> listener = this::handleEvent;

    public ShapeView(Shape2 model, ViewContext viewContext) {
        this.model = model;
        this.container = viewContext;
        model.addChangeListener(listener);
    }

    public Shape2 getModel() {
        return model;
    }

    /** Where this view is shown (the sheet's view, or the view of the group it is in). */
    public ViewContext getDrawingView() {
        return container;
    }

    public Renderer getRenderer() {
        if (renderer == null) {
            renderer = new Renderer();
        }
        return renderer;
    }

    public void paint(Graphics g) {
        if (!container.isDrawable(model)) {
            return;
        }
        getRenderer().paint((Graphics2D) g, this);
        if (textView != null) {
            textView.paint(g);
        }
        needsRepaint = false;
    }

    /** The unrotated device bounds of the shape. */
    public Rectangle getBounds() {
        return container.getShapeBounds2D(model).getBounds();
    }

    /** The painted area: the shape's geometry, rotated and flipped, in device units. */
    public Area getOutline() {
        Rectangle2D bounds = container.getShapeBounds2D(model);
        AffineTransform transform = TransformUtil.createTransform(model, bounds.getCenterX(), bounds.getCenterY());
        Area area = new Area(ShapePathBuilder.INSTANCE.buildPath(model, bounds.getBounds()));
        if (area.isEmpty()) {
            // a line has no inside: its outline is its box, a pixel wider on each side
            area = new Area(new Rectangle2D.Double(bounds.getX() - 1, bounds.getY() - 1, bounds.getWidth() + 2,
                    bounds.getHeight() + 2));
        }
        return area.createTransformedArea(transform);
    }

    /** Re-reads the shape's geometry; the next paint and outline use it. */
    public void updateGeometry() {
        lastBounds = getBounds();
        needsRepaint = true;
    }

    public void updateLayout() {
        layoutDirty = true;
        updateGeometry();
    }

    public DrawingContext getTextView() {
        return textView;
    }

    /** The view that paints the shape's text over it. */
    public void setTextView(DrawingContext textView) {
        if (this.textView != null && this.textView != textView) {
            this.textView.dispose();
        }
        this.textView = textView;
    }

    public void setViewport(ViewSelectionState viewport) {
        this.viewport = viewport;
    }

    public ViewSelectionState getEditor() {
        return viewport;
    }

    /** Called for each change of the shape. */
    public void handleEvent(ChangeEvent e) {
        layoutDirty = true;
        needsRepaint = true;
    }

    public void dispose() {
        model.removeChangeListener(listener);
        if (textView != null) {
            textView.dispose();
            textView = null;
        }
        helper = null;
    }
}
