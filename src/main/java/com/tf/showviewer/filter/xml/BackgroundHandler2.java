/*
 * Registers the base tag handler for the bg element, with no overrides.
 */
package com.tf.showviewer.filter.xml;

class BackgroundHandler2 extends BaseTagHandler {
	BackgroundHandler2(FilterContext context) {
		super(context, new String[] {"bg"});
	}
	
}
