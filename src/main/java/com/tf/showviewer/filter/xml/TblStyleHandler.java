package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.beltran.style.template.TemporaryTableStyle;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Starts a table style of the table styles part; it is registered under its style id, which is
 * how tables name it.
 */
class TblStyleHandler extends ChildHandler {

    public TblStyleHandler(String elementName, ChildHandler parent, TableStyleReader reader) {
        super(elementName, parent, reader);
    }

    @Override
    public void onStartElement(String localName, Attributes attributes) throws SAXException {
        TemporaryTableStyle style = new TemporaryTableStyle();
        reader.setTableStyle(style);
        reader.getStyleFactory().registerNamedStyle(attributes.getValue("styleId"), style);
    }
}
