// Stand-in for the outside drawing library: helpers for shapes and their views.
package com.tf.drawing.util;

import java.awt.Rectangle;

import com.tf.drawing.ChildAnchor;
import com.tf.drawing.DrawingContext;
import com.tf.drawing.GroupShapeView;
import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeContainerView;
import com.tf.drawing.ShapeGroup;
import com.tf.drawing.ViewSelectionState;

/**
 * Helpers for shapes and their views.
 */
public class ShapeHelper {

    /** The top-level shape that holds the shape (the outermost group it is in, or itself). */
    public static Shape2 resolveShape(Shape2 shape) {
        Shape2 result = shape;
        while (result.getContainer() instanceof ShapeGroup) {
            result = (ShapeGroup) result.getContainer();
        }
        return result;
    }

    /** A new list with the same shapes. */
    public static IShapeList copyOf(IShapeList list) {
        ShapeGroup copy = new ShapeGroup();
        for (int i = 0; i < list.getShapeCount(); i++) {
            copy.add(list.getShape(i));
        }
        return copy;
    }

    /**
     * Grows r (model units) to cover each shape of the list, rotated about its centre.
     */
    public static void unionBounds(Rectangle r, IShapeList list, ShapeContainerView view) {
        for (int i = 0; i < list.getShapeCount(); i++) {
            Shape2 shape = list.getShape(i);
            if (!(shape.getAnchor() instanceof ChildAnchor)) {
                continue;
            }
            Rectangle bounds = ((ChildAnchor) shape.getAnchor()).toRectangle(shape);
            r.add(TransformUtil.createTransform(shape, bounds.getCenterX(), bounds.getCenterY())
                    .createTransformedShape(bounds).getBounds());
        }
    }

    /** Ends the editing of every view inside the group view. */
    public static void deactivateAll(GroupShapeView groupView) {
        for (DrawingContext view : groupView.getChildViews().values()) {
            if (view instanceof GroupShapeView) {
                deactivateAll((GroupShapeView) view);
            } else {
                ViewSelectionState state = view.getEditor();
                if (state != null) {
                    state.setActive(false);
                }
            }
        }
    }
}
