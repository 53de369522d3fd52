/*
 * Reads the alpha element's val attribute and divides it by 100000 to get a fraction. It stores
 * that fraction in the reader's table style context only when the grandparent handler is fill, or
 * is solidFill whose own parent is fill; any other placement goes to handleUnsupported.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * color - alpha handler
 */
class ColorAlphaHandler extends ChildHandler {

    public ColorAlphaHandler(String tagName, ChildHandler parentHandler,
            TableStyleReader reader) {
        super(tagName, parentHandler, reader);
    }

    @Override
    public void startElement(String uri, Attributes attr) throws SAXException {
        // For example, a val of 50000 gives 0.5.
        Float alpha = Float.valueOf(attr.getValue("val")) / 100000;
        String isidec = getParent().getParent().getElementName();
        if(isidec.equals(DrawingMLTags.SOLID_FILL)){ // alpha is inside solidFill
            if(getParent().getParent().getParent().getElementName().equals(DrawingMLTags.FILL)){
                this.reader.getTableStyleContext().setAlpha(alpha);
            } else {
                handleUnsupported();
            }
        } else if(isidec.equals(DrawingMLTags.FILL)){
            this.reader.getTableStyleContext().setAlpha(alpha);
        } else {
            handleUnsupported();
        }
    }
}
