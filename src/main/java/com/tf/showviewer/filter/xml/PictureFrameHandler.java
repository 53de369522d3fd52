/*
 * Registers the base tag handler for the pic element, with no overrides.
 */
package com.tf.showviewer.filter.xml;

class PictureFrameHandler extends BaseTagHandler {
	PictureFrameHandler(FilterContext context) {
		super(context, new String[]{"pic"});
	}
	
}
