/*
 * Starts the south-east corner cell (seCell) of a table style: it makes that corner the reader's
 * current part and gives it a new, empty style context.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Starts the style of the seCell corner cell of a table style.
 */
class SeCellHandler extends ChildHandler {

    public SeCellHandler(String elementName, ChildHandler parent, TableStyleReader reader) {
        super(elementName, parent, reader);
    }

    @Override
    public void onStartElement(String localName, Attributes attributes) throws SAXException {
        reader.setCurrentPart(CellStyleType.SouthEast_Cell);
        // Each seCell start stores a new StyleContext, so a repeated seCell starts empty again.
        reader.getTableStyle().setStyleContext(CellStyleType.SouthEast_Cell, new StyleContext());
    }
}
