package com.tf.showviewer.filter.xml;

/**
 * {@link PresentationPrHandler} is to handle the presentationPr tag.
 */
class PresentationPrHandler  extends BaseTagHandler {

	PresentationPrHandler(FilterContext context) {
		// Binds the presentationPr tag and adds no start or end behaviour of its own.
		super(context, new String[] { "presentationPr"});
	}
	
}
