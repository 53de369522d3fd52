// Stand-in for the outside drawing library: the view of a group shape and of its children.
package com.tf.drawing;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

/**
 * Paints the children of a group in order, each through its own view (made by the factory of
 * the view the group is shown in).
 */
public class GroupShapeView extends ShapeView implements ShapeContainerView {
    private final Map<Shape2, DrawingContext> childViews = new HashMap<Shape2, DrawingContext>();

    public GroupShapeView(ShapeGroup model, ViewContext viewContext) {
        super(model, viewContext);
    }

    public ShapeContainer getShapeModel() {
        return (ShapeGroup) getModel();
    }

    @Override
    public void paint(Graphics g) {
        IShapeList children = ((ShapeGroup) getModel()).getShapeList();
        for (int i = 0; i < children.getShapeCount(); i++) {
            getOrCreateShapeView(children.getShape(i)).paint(g);
        }
        needsRepaint = false;
    }

    @Override
    public Area getOutline() {
        Area area = new Area();
        IShapeList children = ((ShapeGroup) getModel()).getShapeList();
        for (int i = 0; i < children.getShapeCount(); i++) {
            area.add(new Area(getOrCreateShapeView(children.getShape(i)).getOutline()));
        }
        return area;
    }

    public DrawingContext getShapeView(Shape2 shape) {
        return childViews.get(shape);
    }

    public DrawingContext getOrCreateShapeView(Shape2 shape) {
        DrawingContext view = childViews.get(shape);
        if (view == null) {
            view = getShapeViewFactory().createShapeView(shape);
            childViews.put(shape, view);
        }
        return view;
    }

    /** The view of a shape anywhere inside this group, made when missing; null for others. */
    public DrawingContext findChildView(Shape2 shape) {
        IShapeList children = ((ShapeGroup) getModel()).getShapeList();
        for (int i = 0; i < children.getShapeCount(); i++) {
            Shape2 child = children.getShape(i);
            DrawingContext view = getOrCreateShapeView(child);
            if (child == shape) {
                return view;
            }
            if (view instanceof GroupShapeView) {
                DrawingContext found = ((GroupShapeView) view).findChildView(shape);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drops the views of children that left the group and lets the others re-read geometry. */
    public void updateChildViews() {
        ShapeGroup group = (ShapeGroup) getModel();
        childViews.keySet().removeIf(child -> {
            boolean gone = child.getContainer() != group;
            if (gone) {
                childViews.get(child).dispose();
            }
            return gone;
        });
        for (DrawingContext view : childViews.values()) {
            if (view instanceof GroupShapeView) {
                ((GroupShapeView) view).updateChildViews();
            } else if (view instanceof ShapeView) {
                ((ShapeView) view).updateGeometry();
            }
        }
    }

    public Map<Shape2, DrawingContext> getChildViews() {
        return childViews;
    }

    public ShapeViewFactory getShapeViewFactory() {
        return ((ShapeContainerView) container).getShapeViewFactory();
    }

    public Rectangle2D getDeviceBounds2D(ShapeAnchor modelBounds) {
        return container.getDeviceBounds2D(modelBounds);
    }

    public Rectangle2D getShapeBounds2D(Shape2 shape) {
        return container.getShapeBounds2D(shape);
    }

    public Point toModelPoint(Point devicePoint) {
        return container.toModelPoint(devicePoint);
    }

    public int getZoomFactor() {
        return container.getZoomFactor();
    }

    public int getResolution() {
        return container.getResolution();
    }

    public boolean isDrawable(Shape2 shape) {
        return container.isDrawable(shape);
    }

    public int getHitText(Point location) {
        return container.getHitText(location);
    }

    @Override
    public void dispose() {
        for (DrawingContext view : childViews.values()) {
            view.dispose();
        }
        childViews.clear();
        super.dispose();
    }
}
