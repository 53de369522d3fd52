/*
 * Builds a TableLineContext from an element's w and cmpd attributes and stores it in the reader's
 * table style context. The BorderType comes from the parent element's name, one of the same eight
 * names BorderIndexHandler uses. An absent attribute leaves that setting as TableLineContext
 * starts, and an unlisted parent name stores nothing.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.beltran.context.TableLineContext;
import com.tf.showviewer.doc.beltran.simpletype.STCompoundLine;
import com.tf.showviewer.doc.beltran.style.context.BorderType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class BorderStyleHandler extends ChildHandler {

    public BorderStyleHandler(String parentName, ChildHandler parentHandler,
                TableStyleReader reader) {
        super(parentName, parentHandler, reader);
    }

    @Override
    public void onStartElement(String qName, Attributes attributes) throws SAXException {

        TableLineContext context = new TableLineContext();

        // Both attributes are optional, and each is applied only when present.
        String width = attributes.getValue("w");
        String compoundStyle = attributes.getValue("cmpd");

        if (width != null) {
            // The width is divided by 12700, e.g. w="25400" gives 2.0 and w="6350" gives 0.5. A
            // non-numeric value throws NumberFormatException before anything is stored.
            context.setWidth(Double.valueOf(width).doubleValue() / 12700d);
        }
        if (compoundStyle != null) {
            // The raw cmpd string is mapped through STCompoundLine.fromValue.
            context.setCompoundStyle(STCompoundLine.fromValue(compoundStyle));
        }

        String elementName = getParent().getElementName();
        if (elementName.equals("top")) {
            reader.getTableStyleContext().putContext(BorderType.TopBorder, context);
        } else if (elementName.equals("bottom")) {
            reader.getTableStyleContext().putContext(BorderType.BottomBorder, context);
        } else if (elementName.equals("left")) {
            reader.getTableStyleContext().putContext(BorderType.LeftBorder, context);
        } else if (elementName.equals("right")) {
            reader.getTableStyleContext().putContext(BorderType.RightBorder, context);
        } else if (elementName.equals("tl2br")) {
            reader.getTableStyleContext().putContext(
                            BorderType.TopLefttoBottomRightBorder, context);
        } else if (elementName.equals("tr2bl")) {
            reader.getTableStyleContext().putContext(
                            BorderType.TopRighttoBottomLeftBorder, context);
        } else if (elementName.equals("insideH")) {
            reader.getTableStyleContext().putContext(BorderType.InsideHorizontalBorder,
                            context);
        } else if (elementName.equals("insideV")) {
            reader.getTableStyleContext().putContext(BorderType.InsideVerticalBorder,
                            context);
        }
    }
}
