// Stand-in for the outside drawing library: reads the style of a shape (p:style).
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.StyleRefType;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.ShapeStyleModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.StyleRefModel;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

/**
 * Reads p:style: its lnRef, fillRef, effectRef and fontRef, into a {@link ShapeStyleModel}.
 */
public class StyleTagHandler extends TagHandler {
    private final ShapeStyleModel model = new ShapeStyleModel();

    public StyleTagHandler(ElementHolder holder) {
        super(holder);
    }

    @Override
    protected TagHandler createChildHandler(String localName) {
        for (StyleRefType type : StyleRefType.values()) {
            if (type.name().equals(localName)) {
                StyleRefModel reference = new StyleRefModel();
                model.getStyleRefModels().put(type, reference);
                return new StyleRefTagHandler(holder, reference);
            }
        }
        return null;
    }

    @Override
    public Object getModel() {
        return model;
    }
}
