package com.tf.showviewer.filter.xml;

/**
 * {@link EmbeddedFontHandler3} is to handle the embeddedFont tag.
 */
class EmbeddedFontHandler3 extends BaseTagHandler {

	EmbeddedFontHandler3(FilterContext context) {
		// Binds the embeddedFont tag and adds no start or end behaviour of its own.
		super(context, new String[] { "embeddedFont" });
	}

}
