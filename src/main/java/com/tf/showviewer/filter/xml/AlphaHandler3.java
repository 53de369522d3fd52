package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads the alpha of a cell fill colour (fill/solidFill/colour/alpha) of a table style.
 */
class AlphaHandler3 extends ChildHandler {

    public AlphaHandler3(String elementName, ChildHandler parent, TableStyleReader reader) {
        super(elementName, parent, reader);
    }

    /**
     * val is in 1/100000, so 50000 gives 0.5.
     */
    @Override
    public void onStartElement(String localName, Attributes attributes) throws SAXException {
        if (isUnderFill()) {
            reader.getTableStyleContext().setAlpha(Float.valueOf(attributes.getValue("val")) / 100000);
        } else {
            handleUnsupported();
        }
    }

    /**
     * @return true when the colour holding this element is a fill colour
     */
    boolean isUnderFill() {
        ChildHandler fill = getParent().getParent();
        if ("solidFill".equals(fill.getElementName())) {
            fill = fill.getParent();
        }
        return fill != null && "fill".equals(fill.getElementName());
    }
}
