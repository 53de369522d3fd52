/*
 * When a sldMaster element ends, tells the filter context that the slide master is finished; the
 * start of the element is not overridden.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.SAXException;

class SldMasterHandler extends BaseTagHandler {
    SldMasterHandler(FilterContext context) {
        super(context, new String[] { "sldMaster" });
    }

    @Override
    public void endElement(String localName) throws SAXException {
        FilterContext context = getContext();
        context.endSlideMaster();
    }
}
