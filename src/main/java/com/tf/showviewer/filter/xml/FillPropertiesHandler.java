/*
 * Marks a shape as filled when one of the listed fill-bearing elements starts.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class FillPropertiesHandler extends BaseTagHandler {
	FillPropertiesHandler(FilterContext context) {
		super(context, new String[]{"bg", "bgPr", "fill", "grpSpPr", "spPr"});
	}
	
	@Override
	public void onStartElement(String tag, Attributes attrs) throws SAXException {
		ShapeState shapeState = getContext().getShapeState();
		if (shapeState != null) {
			shapeState.setFilled(true);
		} else {
			// With no current shape the parent shape state is marked instead; if both are null,
			// nothing changes.
			shapeState = getContext().getParentShapeState();
			if (shapeState != null) {
				shapeState.setFilled(true);
			}
		}
	}
}
