/*
 * Gives the current slide the name attribute of its root element, such as sld, sldLayout or
 * notesMaster. Nothing happens when the attribute is missing or no slide is current. A slide that
 * already has a name keeps it.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.doc.Slide;

class NameHandler extends BaseTagHandler {
    NameHandler(FilterContext context) {
        super(context, new String[] { "handoutMaster", "notes", "notesMaster", "sld", "sldLayout",
                "sldMaster" });
    }

    @Override
    public void startElement(String localName, Attributes attributes) throws SAXException {
        String name = attributes.getValue("name");
        if (name != null) {
            FilterContext context = getContext();
            Slide slide = context.getCurrentSlide();
            if (slide != null) {
                if (!slide.hasName()) {
                    slide.setName(name);
                }
            }
        }

    }
}
