/*
 * On each start element it passes the r:id attribute, null when absent, to the context's list of
 * master relationship ids; the end callback does nothing.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SlideMasterIdListHandler extends BaseTagHandler {
	SlideMasterIdListHandler(FilterContext context) {
		super(context, new String[]{"sldMasterIdLst"});
	}

	@Override
	public void onStartElement(String tag, Attributes attrs) throws SAXException {
		String rid = attrs.getValue("r:id");
		getContext().addMasterRelationshipId(rid);
	}
	
	@Override
	public void onEndElement(String tag) throws SAXException {
	}
}
