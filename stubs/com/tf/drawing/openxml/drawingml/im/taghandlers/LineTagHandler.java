// Stand-in for the outside drawing library: reads a DrawingML line (a:ln).
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LineStyleContext;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

import org.xml.sax.Attributes;

/**
 * Reads a:ln into a {@link LineStyleContext}: width, compound type, fill and preset dash.
 */
public class LineTagHandler extends TagHandler {
    private final LineStyleContext line = new LineStyleContext();

    public LineTagHandler(ElementHolder holder) {
        super(holder);
    }

    @Override
    public Object getModel() {
        return line;
    }

    @Override
    protected TagHandler createChildHandler(String localName) {
        if ("noFill".equals(localName)) {
            line.setFill(null);
        } else if (FillTagHandler.isFill(localName)) {
            FillTagHandler handler = new FillTagHandler(holder);
            line.setFill(handler.getFill());
            return handler;
        } else if ("prstDash".equals(localName)) {
            return this;
        }
        return null;
    }

    @Override
    public void startElement(String localName, Attributes attributes) {
        if ("prstDash".equals(localName)) {
            line.setDash(value(attributes, "val"));
        } else {
            line.setWidth(intValue(attributes, "w"));
            line.setCompound(value(attributes, "cmpd"));
        }
    }
}
