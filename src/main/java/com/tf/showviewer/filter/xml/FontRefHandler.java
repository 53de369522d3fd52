/*
 * Handles fontRef in a table style. When the parent handler's element is tcTxStyle the start does
 * nothing; otherwise it calls getReader and discards the result.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class FontRefHandler extends ChildHandler {

	public FontRefHandler(String nodeName, ChildHandler parent, TableStyleReader reader) {
		super(nodeName, parent, reader);
	}

	@Override
	public void startElement(String localName, Attributes attributes) throws SAXException {
		ChildHandler h = getParent();
		if (h.getElementName().equals("tcTxStyle")) {
			// nothing to do under tcTxStyle
		} else {
			getReader();
		}
	}
}
