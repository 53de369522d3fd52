package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.beltran.style.context.CellStyleContext;
import com.tf.showviewer.doc.beltran.style.context.TableStylePart;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * NorthEastCellHandler starts the north-east cell part of a table style.
 */
class NorthEastCellHandler extends ChildHandler
{

    public NorthEastCellHandler(String name, ChildHandler parent, StyleReader reader)
    {
        super(name, parent, reader);
    }
    
    @Override
    public void startElement(String name, Attributes attributes) throws SAXException {
        // Makes NorthEast_Cell the current part and stores a fresh empty CellStyleContext. This
        // replaces any context already held for that part.
        reader.setCurrentPart(TableStylePart.NorthEast_Cell);
        reader.getTableStyle().putContext(TableStylePart.NorthEast_Cell, new CellStyleContext());
        
    }
}
