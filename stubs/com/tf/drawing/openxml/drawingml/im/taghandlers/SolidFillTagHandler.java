// Stand-in for the outside drawing library: reads a solid fill (a:solidFill).
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.SolidFillModel;

/**
 * Reads a:solidFill; its model is a {@link SolidFillModel}.
 */
public class SolidFillTagHandler extends FillTagHandler {
    private final SolidFillModel model = new SolidFillModel(fill);

    public SolidFillTagHandler(ElementHolder holder) {
        super(holder);
    }

    @Override
    public Object getModel() {
        return model;
    }
}
