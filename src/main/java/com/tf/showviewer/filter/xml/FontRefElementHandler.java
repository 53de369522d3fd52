/*
 * Accepts an element only when its direct parent is fontRef; under any other parent it calls
 * handleUnsupported and records nothing itself.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class FontRefElementHandler extends ChildHandler {
    public FontRefElementHandler(String qName, ChildHandler parent,  TableStyleReader reader){
        super(qName, parent, reader);
    }

    @Override
    public void onStartElement(String qName, Attributes attributes) throws SAXException {
        String parentLname = getParent().getElementName();
        if(!parentLname.equals("fontRef")){
            handleUnsupported();
        }
    }
}
