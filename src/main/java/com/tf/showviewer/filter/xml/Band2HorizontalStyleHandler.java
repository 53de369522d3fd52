/*
 * Starts the Band_2_Horizontal part of a table style. It records the part as the reader's current
 * one and stores a fresh StyleContext for it in the table style being read.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;
import com.tf.showviewer.doc.beltran.style.template.TemporaryTableStyle;

class Band2HorizontalStyleHandler extends ChildHandler {
	public Band2HorizontalStyleHandler(String elmName, ChildHandler parent, TableStyleReader reader) {
		super(elmName, parent, reader);
	}
	
	@Override
	public void startElement(String localName, Attributes attr) throws SAXException {		
		reader.setCurrentPart(CellStyleType.Band_2_Horizontal);

		TemporaryTableStyle tbl = this.reader.getTableStyle();
		// The context is created anew on every start, so each Band_2_Horizontal element begins
		// with empty settings.
		tbl.setStyleContext(CellStyleType.Band_2_Horizontal, 
				new StyleContext());
	}
}
