/*
 * When its element starts, sets Last_Row as the reader's current part and stores a new empty
 * StyleContext for that part in the reader's table style. Both calls use the same CellStyleType.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class LastRowStyleHandler extends ChildHandler {

    public LastRowStyleHandler(String parentName, ChildHandler parentHandler,
                TableStyleReader reader) {
        super(parentName, parentHandler, reader);
    }

    @Override
    public void onStartElement(String qName, Attributes attributes) throws SAXException {
        reader.setCurrentPart(CellStyleType.Last_Row);
        reader.getTableStyle().setStyleContext(CellStyleType.Last_Row, new StyleContext());
    }
}
