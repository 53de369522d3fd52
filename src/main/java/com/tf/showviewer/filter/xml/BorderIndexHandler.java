/*
 * Handles an element whose parent is one of eight table border elements. It stores a fresh
 * TableLineContext for that border in the reader's table style context, then passes the element's
 * idx attribute to setColorIndex on the context stored under that key. The parent's element name,
 * from getParent(), picks the BorderType, and any other parent name leaves the table style context
 * untouched. BorderStyleHandler calls putContext with the same eight BorderType keys, using
 * contexts built from w and cmpd instead.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.beltran.context.TableLineContext;
import com.tf.showviewer.doc.beltran.style.context.BorderType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Stores an idx value for one border as the theme line style index of a new TableLineContext.
 */
class BorderIndexHandler extends ChildHandler {

    public BorderIndexHandler(String parentName, ChildHandler parentHandler,
                TableStyleReader reader) {
        super(parentName, parentHandler, reader);
    }

    @Override
    public void onStartElement(String qName, Attributes attributes) throws SAXException {

        // Integer.valueOf throws NumberFormatException, which is unchecked and not a SAXException,
        // when idx is missing or not a decimal integer. For example "2" gives 2, but "a" fails
        // before any context is stored.
        Integer imageId = Integer.valueOf(attributes.getValue("idx"));
        // One context is created for every element, even when the parent name matches no branch
        // and the context is never stored.
        TableLineContext context = new TableLineContext();

        // Each branch first puts a new empty context, then sets the line style index on the context
        // found under the same key. That context carries no width or compound style.
        String elementName = getParent().getElementName();
        // String.equals is case-sensitive, so a parent named "Top" falls through every branch and
        // nothing is stored.
        if (elementName.equals("top")) {
            reader.getTableStyleContext().putContext(BorderType.TopBorder, context);

            reader.getTableStyleContext().getContext(BorderType.TopBorder)
                            .setColorIndex(imageId);
        } else if (elementName.equals("bottom")) {
            reader.getTableStyleContext().putContext(BorderType.BottomBorder, context);

            reader.getTableStyleContext().getContext(BorderType.BottomBorder)
                            .setColorIndex(imageId);
        } else if (elementName.equals("left")) {
            reader.getTableStyleContext().putContext(BorderType.LeftBorder, context);

            reader.getTableStyleContext().getContext(BorderType.LeftBorder)
                            .setColorIndex(imageId);
        } else if (elementName.equals("right")) {
            reader.getTableStyleContext().putContext(BorderType.RightBorder, context);

            reader.getTableStyleContext().getContext(BorderType.RightBorder)
                            .setColorIndex(imageId);
        } else if (elementName.equals("tl2br")) {
            reader.getTableStyleContext().putContext(
                            BorderType.TopLefttoBottomRightBorder, context);

            reader.getTableStyleContext()
                            .getContext(BorderType.TopLefttoBottomRightBorder)
                            .setColorIndex(imageId);
        } else if (elementName.equals("tr2bl")) {
            reader.getTableStyleContext().putContext(
                            BorderType.TopRighttoBottomLeftBorder, context);

            reader.getTableStyleContext()
                            .getContext(BorderType.TopRighttoBottomLeftBorder)
                            .setColorIndex(imageId);
        } else if (elementName.equals("insideH")) {
            reader.getTableStyleContext().putContext(BorderType.InsideHorizontalBorder,
                            context);

            reader.getTableStyleContext()
                            .getContext(BorderType.InsideHorizontalBorder)
                            .setColorIndex(imageId);
        } else if (elementName.equals("insideV")) {
            reader.getTableStyleContext().putContext(BorderType.InsideVerticalBorder,
                            context);

            reader.getTableStyleContext()
                            .getContext(BorderType.InsideVerticalBorder)
                            .setColorIndex(imageId);
        }
    }
}
