/*
 * When a swCell element starts, the reader's current part becomes the south-west corner cell, and
 * that part gets a new, empty style context in the reader's current table style.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Starts the style of the swCell corner cell of a table style.
 */
class SwCellHandler extends ChildHandler {

    public SwCellHandler(String elementName, ChildHandler parent, TableStyleReader reader) {
        super(elementName, parent, reader);
    }

    @Override
    public void onStartElement(String localName, Attributes attributes) throws SAXException {
        reader.setCurrentPart(CellStyleType.SouthWest_Cell);
        // The context goes into whichever table style the reader holds at this point, so a table
        // style must already be set.
        reader.getTableStyle().setStyleContext(CellStyleType.SouthWest_Cell, new StyleContext());
    }
}
