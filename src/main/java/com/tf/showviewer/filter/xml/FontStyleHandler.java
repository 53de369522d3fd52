/*
 * Turns on bold and italic in the reader's text context when the element's b or i attribute is
 * "on". Any other value, or a missing attribute, leaves that style as it was rather than turning
 * it off.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.text.TextStyleConstants;

class FontStyleHandler extends ChildHandler {
	public FontStyleHandler(String elmName, ChildHandler parent, TableStyleReader reader) {
		super(elmName, parent, reader);
	}
	
	@Override
	public void startElement(String localName, Attributes attr) throws SAXException {		
		String type = attr.getValue("b");
		String type_i = attr.getValue("i");
		

		if (type != null && type.equals("on")) {
			TextStyleConstants.setBold(this.reader.getTextContext(), true);
		}
		
		if (type_i != null && type_i.equals("on")) {
			TextStyleConstants.setItalic(this.reader.getTextContext(), true);
		}

	}
}
