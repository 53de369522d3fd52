/*
 * When its element starts, makes the north-west cell the table style reader's current part and
 * gives the table style a new empty StyleContext for that cell type, which later handlers in the
 * part then fill.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * NorthWestCellHandler starts the north-west cell part of a table style.
 */
class NorthWestCellHandler extends ChildHandler
{

    public NorthWestCellHandler(String name, ChildHandler parent, TableStyleReader reader)
    {
        super(name, parent, reader);
    }
    
    @Override
    public void startElement(String name, Attributes attributes) throws SAXException {
        // The current part is set first so that handlers of nested elements apply their settings
        // to this cell type.
        reader.setCurrentPart(CellStyleType.NorthWest_Cell);
        // Each start installs a new context, so settings from an earlier occurrence of the element
        // are not kept in it.
        reader.getTableStyle().setStyleContext(CellStyleType.NorthWest_Cell, new StyleContext());
        
    }
}
