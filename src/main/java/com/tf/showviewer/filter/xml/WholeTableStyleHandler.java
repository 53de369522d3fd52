/*
 * Starts the Whole_Table part of a table style. It makes that part the reader's current part and
 * stores a new, empty StyleContext for it in the reader's table style.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;
import com.tf.showviewer.doc.beltran.style.template.TemporaryTableStyle;

class WholeTableStyleHandler extends ChildHandler {
	public WholeTableStyleHandler(String elmName, ChildHandler parent, TableStyleReader reader) {
		super(elmName, parent, reader);
	}
	
	@Override
	public void startElement(String localName, Attributes attr) throws SAXException {		
		reader.setCurrentPart(CellStyleType.Whole_Table);

		TemporaryTableStyle tbl = this.reader.getTableStyle();
		// A new context is stored on every start, so each Whole_Table element begins from empty
		// settings.
		tbl.setStyleContext(CellStyleType.Whole_Table,
				new StyleContext());
	}
}
