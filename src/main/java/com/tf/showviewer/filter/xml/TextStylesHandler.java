/*
 * Registers the base tag handler for the txStyles element, with no overrides.
 */
package com.tf.showviewer.filter.xml;

class TextStylesHandler extends BaseTagHandler {
	TextStylesHandler(FilterContext context) {
		super(context, new String[]{"txStyles"});
	}
	
}
