/*
 * Handles the presentation element by overriding both the start and end callbacks with empty
 * bodies, so neither event triggers any work here.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class PresentationHandler2 extends BaseTagHandler {
	
	PresentationHandler2(FilterContext context) {
		super(context, new String[]{"presentation"});
	}

	@Override
	public void onStartElement(String tag, Attributes attrs) throws SAXException {
	}
	
	@Override
	public void onEndElement(String tag) throws SAXException {
	}
}
