/*
 * Binds the pic tag to the base handler, adding no behavior.
 */
package com.tf.showviewer.filter.xml;

class PictureHandler extends BaseTagHandler {
	PictureHandler(FilterContext context) {
		super(context, new String[]{"pic"});
	}
	
}
