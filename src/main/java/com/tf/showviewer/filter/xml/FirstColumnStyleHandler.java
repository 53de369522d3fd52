/*
 * Starts the First_Colume part of a table style. It makes that part current on the reader and
 * stores a new empty StyleContext for it in the reader's table style.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;
import com.tf.showviewer.doc.beltran.style.template.TemporaryTableStyle;

class FirstColumnStyleHandler extends ChildHandler {
	public FirstColumnStyleHandler(String elmName, ChildHandler parent, TableStyleReader reader) {
		super(elmName, parent, reader);
	}
	
	@Override
	public void startElement(String localName, Attributes attr) throws SAXException {		
		reader.setCurrentPart(CellStyleType.First_Colume);

		TemporaryTableStyle tbl = this.reader.getTableStyle();
		// Each start of the element stores a newly built context for First_Colume, so it begins
		// empty every time.
		tbl.setStyleContext(CellStyleType.First_Colume, 
				new StyleContext());
	}
}
