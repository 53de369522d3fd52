/*
 * Passes the id and r:id attributes of each start element it receives to addSlideId on the filter
 * context. Values are passed unconverted, and either may be null when absent; the end element does
 * nothing.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SlideIdListHandler extends BaseTagHandler {

    SlideIdListHandler(FilterContext context) {
        super(context, new String[]{"sldIdLst"});
    }

    @Override
    public void onStartElement(String qName, Attributes attributes) throws SAXException {
        String value = attributes.getValue("id");
        // r:id is looked up by its qualified name, so it is found only when the prefix is written
        // as r.
        String relId = attributes.getValue("r:id");

        getContext().addSlideId(value, relId);
    }

    @Override
    public void onEndElement(String qName) throws SAXException {
    }

}
