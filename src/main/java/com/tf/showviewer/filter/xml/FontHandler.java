/*
 * Table style handler for font elements; on start it calls getReader and discards the result,
 * storing no style data itself.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class FontHandler extends ChildHandler {

	public FontHandler(String nodeName, ChildHandler parent, TableStyleReader reader) {
		super(nodeName, parent, reader);
	}

	@Override
	public void startElement(String localName, Attributes attributes) throws SAXException {
		getReader();
	}
}
