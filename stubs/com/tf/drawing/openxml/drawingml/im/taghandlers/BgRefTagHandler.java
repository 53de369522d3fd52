// Stand-in for the outside drawing library: reads a background style reference (p:bgRef).
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.ModelWrapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.StyleRefModel;

/**
 * Reads p:bgRef (idx 1001.. for the theme's background fill styles, and a colour). Its model is a
 * {@link ModelWrapper} that holds the {@link StyleRefModel} once the element has ended.
 */
public class BgRefTagHandler extends StyleRefTagHandler {
    private final ModelWrapper wrapper = new ModelWrapper();

    public BgRefTagHandler(ElementHolder holder) {
        super(holder, new StyleRefModel());
    }

    @Override
    public void endElement(String localName) {
        wrapper.setModel(model);
    }

    @Override
    public Object getModel() {
        return wrapper;
    }
}
