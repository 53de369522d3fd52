// Stand-in for the outside drawing library: the model a solid fill (a:solidFill) is read into.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.ColorContextFactory;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ColorContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.PictureContext;

/**
 * A solid fill: complete once its element has ended.
 */
public class SolidFillModel {
    private final PictureContext context;

    public SolidFillModel(PictureContext context) {
        this.context = context;
    }

    /** The fill colour for the drawing model (scheme colours resolved when painted) and its opacity. */
    public ColorContext getColorContext() {
        return ColorContextFactory.create(context.getColor());
    }
}
