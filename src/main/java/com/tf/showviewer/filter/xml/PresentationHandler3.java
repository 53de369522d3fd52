package com.tf.showviewer.filter.xml;

/**
 * {@link PresentationHandler3} is to handle the presentation tag.
 */
class PresentationHandler3 extends BaseTagHandler {

	PresentationHandler3(FilterContext context) {
		// Binds the presentation tag and adds no start or end behaviour of its own.
		super(context, new String[] { "presentation" });
	}

}
