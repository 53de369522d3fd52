// Stand-in for the outside drawing library: a group of shapes, also used as a plain shape list.
package com.tf.drawing;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A group shape and the list of its children. Children placed in the group (container set to
 * the group) are anchored in the group's child space (setChildBounds); without child bounds that
 * space is the sheet's. A ShapeGroup made only to collect shapes never changes their container.
 */
public class ShapeGroup extends BasicShape implements IShapeList, ShapeContainer {
    private List<Shape2> shapes = new ArrayList<Shape2>();
    private Rectangle childBounds;

    public int getShapeCount() {
        return shapes.size();
    }

    public Shape2 getShape(int index) {
        return shapes.get(index);
    }

    public void add(Shape2 shape) {
        shapes.add(shape);
    }

    public boolean removeShape(Shape2 shape) {
        return shapes.remove(shape);
    }

    public void removeChild(Shape2 shape) {
        removeShape(shape);
    }

    public IShapeList getShapeList() {
        return this;
    }

    public Iterator getShapeIterator() {
        return shapes.iterator();
    }

    public IShapeList getChildren() {
        ShapeGroup result = new ShapeGroup();
        for (Shape2 shape : shapes) {
            if (shape instanceof ShapeGroup) {
                IShapeList inner = (ShapeGroup) shape;
                for (int i = 0; i < inner.getShapeCount(); i++) {
                    result.add(inner.getShape(i));
                }
                IShapeList deeper = inner.getChildren();
                for (int i = 0; i < deeper.getShapeCount(); i++) {
                    result.add(deeper.getShape(i));
                }
            }
        }
        return result;
    }

    public void setChildBounds(Rectangle childBounds) {
        this.childBounds = childBounds;
    }

    /**
     * Maps a rectangle from this group's child space to sheet coordinates.
     */
    public Rectangle toParentRectangle(Rectangle r) {
        if (childBounds == null || childBounds.width == 0 || childBounds.height == 0
                || !(getAnchor() instanceof ChildAnchor)) {
            return r;
        }
        Rectangle group = ((ChildAnchor) getAnchor()).toRectangle(this);
        double sx = group.getWidth() / childBounds.width;
        double sy = group.getHeight() / childBounds.height;
        int x = (int) Math.round(group.x + (r.x - childBounds.x) * sx);
        int y = (int) Math.round(group.y + (r.y - childBounds.y) * sy);
        return new Rectangle(x, y, (int) Math.round(r.width * sx), (int) Math.round(r.height * sy));
    }

    @Override
    public Shape2 copy() {
        ShapeGroup copy = (ShapeGroup) super.copy();
        copy.shapes = new ArrayList<Shape2>(shapes);
        return copy;
    }
}
