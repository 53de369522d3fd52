/*
 * Registers for the presentation element and overrides no BaseTagHandler behaviour.
 */
package com.tf.showviewer.filter.xml;

/**
 * 
 * Handles <i><b>presentation</b></i>
 * <p>
 * 
 */
class PresentationHandler4 extends BaseTagHandler {

	PresentationHandler4(FilterContext context) {
		super(context, new String[] { "presentation" });
	}

}
