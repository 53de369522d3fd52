package com.tf.showviewer.util;

import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.drawingmodel.ExtendedShape;

/**
 * Makes placeholder shapes from the model shapes of a layout.
 */
public final class ShapeFactory {

    private ShapeFactory() {
    }

    /**
     * @param models the model shapes (a layout's placeholders)
     * @param kind the placeholder kind wanted
     * @param level the text level of the new shape
     * @return a copy of the first model shape of the kind, at the level; a new shape when there
     *         is none
     */
    public static ExtendedShape createShape(IShapeList models, int kind, int level) {
        ExtendedShape shape = new ExtendedShape();
        for (int i = 0; i < models.getShapeCount(); i++) {
            Shape2 model = models.getShape(i);
            if (model instanceof ExtendedShape && ShapeUtils.getModelKind(model) == kind) {
                shape = (ExtendedShape) model.copy();
                break;
            }
        }
        ShapeUtils.setModelLevel(shape, level);
        return shape;
    }
}
