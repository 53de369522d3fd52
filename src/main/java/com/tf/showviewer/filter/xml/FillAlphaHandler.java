package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.doc.beltran.style.context.StyleContext;

class FillAlphaHandler extends ChildHandler {
	public FillAlphaHandler(String elmName, ChildHandler parent, TableStyleReader reader) {
		super(elmName, parent, reader);
	}
	
	@Override
	public void startElement(String localName, Attributes attr) throws SAXException {		
		// A tint under ln or lnRef two levels up is ignored without notice. Elsewhere it is used
		// only when the great-grandparent is fill.
		String mainTag = this.getParent().getParent().getElementName();
		StyleContext ctx = null;
		if(!(mainTag.equals("ln") || mainTag.equals("lnRef"))) {
			String parentTag = this.getParent().getParent().getParent().getElementName();
			if(parentTag.equals("fill")) {
				String alpha = attr.getValue("val");
				ctx = this.reader.getTableStyleContext();
				Float parsedValue = Float.valueOf(alpha).floatValue();
				// val is scaled by 100000, so 50000 becomes 0.5. A missing or non-numeric val
				// throws.
				parsedValue = parsedValue / 100000;
				ctx.setTint(Float.valueOf(parsedValue));
			}else{
				handleUnsupported();
			}
		}
	}
}
