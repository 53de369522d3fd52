/*
 * Tracks one sp shape element: its start flags the context as reading a shape. Its end finishes
 * the shape, then flushes a pending shape, ends an enclosing group, and closes and resets a
 * still-open shape, each step only when the context reports that state.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SpHandler extends BaseTagHandler {

    boolean pending = false;

    SpHandler(FilterContext context) {
        super(context, new String[] { "sp" });
    }

    @Override
    public void startElement(String name, Attributes attributes) throws SAXException {
        // a shape element is being read
        getContext().setReadingShape(true);
    }

    @Override
    public void endElement(String name) throws SAXException {
        FilterContext context = getContext();
        context.endShape();
        if (context.hasPendingShape()) {
            context.flushPendingShape();
        }
        if (context.isInGroup()) {
            context.endGroup();
        }
        if (context.isShapeOpen()) {
            context.closeShape();
            context.resetShape();
        }
    }

}
