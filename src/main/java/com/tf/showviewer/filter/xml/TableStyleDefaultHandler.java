/*
 * Reads the def attribute of the handled element. When TableStyleKey.fromId maps it to a key, that
 * key becomes the style factory's default; an unmapped id leaves the default unchanged.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.doc.beltran.style.factory.TableStyleKey;

class TableStyleDefaultHandler extends ChildHandler {
	public TableStyleDefaultHandler(String elmName, ChildHandler parent, TableStyleReader reader) {
		super(elmName, parent, reader);
	}
	
	@Override
	public void startElement(String localName, Attributes attr) throws SAXException {		
		String defStyle = attr.getValue("def");
		TableStyleKey key = TableStyleKey.fromId(defStyle);
		
		if(key != null) {
			reader.getStyleFactory().setDefaultStyleId(key);
		}			
	}
}
