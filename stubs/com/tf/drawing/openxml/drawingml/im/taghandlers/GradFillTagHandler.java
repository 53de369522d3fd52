// Stand-in for the outside drawing library: reads a gradient fill (a:gradFill).
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.GradientFillModel;

/**
 * Reads a:gradFill; its model is a {@link GradientFillModel}.
 */
public class GradFillTagHandler extends FillTagHandler {
    private final GradientFillModel model = new GradientFillModel(fill);

    public GradFillTagHandler(ElementHolder holder) {
        super(holder);
    }

    @Override
    public Object getModel() {
        return model;
    }
}
