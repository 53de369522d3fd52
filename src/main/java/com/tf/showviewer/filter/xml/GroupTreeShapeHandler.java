/*
 * Calls beginGroup(1) on the context when grpSp or spTree starts and endGroup when it ends, so
 * each group closes with its element.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GroupTreeShapeHandler extends BaseTagHandler {
	GroupTreeShapeHandler(FilterContext context) {
		super(context, new String[]{"grpSp", "spTree"});
	}

	@Override
	public void onStartElement(String tag, Attributes attrs)
			throws SAXException {
		getContext().beginGroup(1);
	}

	@Override
	public void onEndElement(String tag) throws SAXException {
		getContext().endGroup();
	}
}
