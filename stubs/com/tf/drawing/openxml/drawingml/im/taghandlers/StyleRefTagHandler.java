// Stand-in for the outside drawing library: reads a style matrix reference (a:lnRef, a:fillRef, a:effectRef, a:fontRef).
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.StyleRefModel;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

import org.xml.sax.Attributes;

/**
 * Reads a style reference into a {@link StyleRefModel}: its index (for fontRef: major 1, minor 2,
 * none 0) and its colour.
 */
public class StyleRefTagHandler extends TagHandler {
    protected final StyleRefModel model;

    public StyleRefTagHandler(ElementHolder holder, StyleRefModel model) {
        super(holder);
        this.model = model;
    }

    @Override
    protected TagHandler createChildHandler(String localName) {
        return ColorTagHandler.isColor(localName) ? new ColorTagHandler(holder, model.getColor()) : null;
    }

    @Override
    public void startElement(String localName, Attributes attributes) {
        String index = value(attributes, "idx");
        model.setIndex("major".equals(index) ? 1 : "minor".equals(index) ? 2 : "none".equals(index) || index == null
                ? 0 : Integer.parseInt(index));
    }

    @Override
    public Object getModel() {
        return model;
    }
}
