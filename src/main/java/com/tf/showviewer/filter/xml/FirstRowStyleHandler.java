/*
 * Starts the first-row part of the table style being read. The reader's current part becomes
 * First_Row, so its getTableStyleContext and getTextContext address that part. That part also gets
 * a fresh StyleContext, which replaces any context set earlier.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;

class FirstRowStyleHandler extends ChildHandler {

    public FirstRowStyleHandler(String nodeName, ChildHandler parent, TableStyleReader reader) {
        super(nodeName, parent, reader);
    }

    @Override
    public void startElement(String localName, Attributes attributes) throws SAXException {
        reader.setCurrentPart(CellStyleType.First_Row);
        reader.getTableStyle().setStyleContext(CellStyleType.First_Row, new StyleContext());
    }
}
