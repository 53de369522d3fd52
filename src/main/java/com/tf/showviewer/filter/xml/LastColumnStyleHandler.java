/*
 * When its element starts, sets Last_Colume as the reader's current part and stores a new empty
 * StyleContext for that part in the reader's table style. Both calls use the same CellStyleType.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class LastColumnStyleHandler extends ChildHandler {

    public LastColumnStyleHandler(String parentName, ChildHandler parentHandler,
                TableStyleReader reader) {
        super(parentName, parentHandler, reader);
    }

    @Override
    public void onStartElement(String qName, Attributes attributes) throws SAXException {
        reader.setCurrentPart(CellStyleType.Last_Colume);
        reader.getTableStyle().setStyleContext(CellStyleType.Last_Colume, new StyleContext());
    }
}
