package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads the shade of a cell fill colour (fill/solidFill/colour/shade) of a table style.
 */
class ShadeHandler extends AlphaHandler3 {

    public ShadeHandler(String elementName, ChildHandler parent, TableStyleReader reader) {
        super(elementName, parent, reader);
    }

    /**
     * val is in 1/100000, so 50000 gives 0.5.
     */
    @Override
    public void onStartElement(String localName, Attributes attributes) throws SAXException {
        if (isUnderFill()) {
            reader.getTableStyleContext().setShade(Float.valueOf(attributes.getValue("val")) / 100000);
        } else {
            handleUnsupported();
        }
    }
}
