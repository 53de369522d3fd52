/*
 * On each grpSp or spTree start, opens a group through beginGroup(1) on the filter context. On the
 * matching end, it closes the group by calling exitGroupShape, exitGroupLevel and endGroupTree in
 * that order.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GroupShapeHandler extends BaseTagHandler {

    GroupShapeHandler(FilterContext context) {
        super(context, new String[]{"grpSp", "spTree"});
    }

    @Override
    public void onStartElement(String qName, Attributes attributes)
                    throws SAXException {
        getContext().beginGroup(1);
    }

    @Override
    public void onEndElement(String qName) throws SAXException {
        getContext().exitGroupShape();
        getContext().exitGroupLevel();
        getContext().endGroupTree();
    }

}
