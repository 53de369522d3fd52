/*
 * At the start of a band1H element, makes the odd-row band the reader's current part and gives the
 * table style a new, empty style context for that band.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Starts the style of the odd rows (band1H) of a table style.
 */
class Band1HHandler extends ChildHandler {

    public Band1HHandler(String elementName, ChildHandler parent, TableStyleReader reader) {
        super(elementName, parent, reader);
    }

    @Override
    public void onStartElement(String localName, Attributes attributes) throws SAXException {
        // The current part is set before the context is created, so both name the same band.
        reader.setCurrentPart(CellStyleType.Band_1_Horizontal);
        reader.getTableStyle().setStyleContext(CellStyleType.Band_1_Horizontal, new StyleContext());
    }
}
