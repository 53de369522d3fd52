// Stand-in for the outside drawing library: the model a gradient fill (a:gradFill) is read into.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.PictureContext;

/**
 * A gradient fill: complete once its element has ended.
 */
public class GradientFillModel {
    private final PictureContext context;

    public GradientFillModel(PictureContext context) {
        this.context = context;
    }

    /** The fill; {@code toFillFormat()} makes the drawing model's gradient fill. */
    public PictureContext getContext() {
        return context;
    }
}
