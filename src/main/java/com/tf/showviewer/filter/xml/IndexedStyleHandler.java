/*
 * Routes the idx attribute by the parent element's name. Under tcStyle it becomes the image id of
 * the current cell context; under tblBg it becomes the table style's background index; under any
 * other parent handleUnsupported() is called.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.doc.beltran.style.template.TemporaryTableStyle;

class IndexedStyleHandler extends ChildHandler {
	public IndexedStyleHandler(String elmName, ChildHandler parent, TableStyleReader reader) {
		super(elmName, parent, reader);
	}
	
	@Override
	public void startElement(String localName, Attributes attr) throws SAXException {		
		// A missing or non-numeric idx makes Integer.valueOf throw NumberFormatException before
		// the parent is checked.
		Integer idx = Integer.valueOf(attr.getValue("idx"));
		String parentTag = this.getParent().getElementName();
		
		if(parentTag.equals("tcStyle")) {	
			this.reader.getTableStyleContext().setImageId(idx);
		}else if(parentTag.equals("tblBg")) {
			TemporaryTableStyle tbl = this.reader.getTableStyle();
			tbl.setBackgroundIndex(idx);
		}else{
			handleUnsupported();
		}
	}
}
