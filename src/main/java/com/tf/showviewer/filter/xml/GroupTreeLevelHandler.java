/*
 * Opens a context group level when grpSp or spTree starts and closes it at the matching end,
 * keeping begin and end paired with the element nesting.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GroupTreeLevelHandler extends BaseTagHandler {
	GroupTreeLevelHandler(FilterContext context) {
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
