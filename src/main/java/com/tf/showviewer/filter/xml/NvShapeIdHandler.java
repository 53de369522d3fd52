package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * {@link NvShapeIdHandler} is to handle the shape id in the nvCxnSpPr, nvGraphicFramePr, nvGrpSpPr, nvPicPr and nvSpPr tags.
 *
 */
class NvShapeIdHandler extends BaseTagHandler {
	
	NvShapeIdHandler(FilterContext filterContext) {
		super(filterContext, new String[]{
				"nvCxnSpPr", "nvGraphicFramePr", "nvGrpSpPr",
				"nvPicPr", "nvSpPr"
		});
	}

	@Override
	public void startElement(String localName, Attributes attributes) throws SAXException {
		
		String id = attributes.getValue("id");
		ShapeState shapeState = getContext().getShapeState();
		
		// The id is applied only inside a shape and only when present. It must be an integer, or
		// Integer.valueOf throws.
		if (shapeState != null && id != null) {
			int idNum = Integer.valueOf(id);
			shapeState.setShapeId(idNum);
			shapeState.getDrawingShape().setShapeId(idNum);
		}
	}
	
	@Override
	public void endElement(String localName) throws SAXException {
	}
}
