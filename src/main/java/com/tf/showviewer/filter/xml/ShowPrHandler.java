/*
 * Marks the presentation as a presenter show: when showPr starts, the FilterContext's ShowSettings
 * get ShowType.PRESENTER, and no attributes are read.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.doc.ShowSettings;
import com.tf.showviewer.doc.ShowType;

class ShowPrHandler extends BaseTagHandler {

	ShowPrHandler(FilterContext context) {
		super(context, new String[] { "showPr" });
	}
	
	@Override
	public void startElement(String localName, Attributes attributes)
			throws SAXException {
		FilterContext context = getContext();
		ShowSettings showPr = context.getShowSettings();
		showPr.setShowType(ShowType.PRESENTER);
	}

}
