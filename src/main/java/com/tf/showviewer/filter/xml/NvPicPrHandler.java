package com.tf.showviewer.filter.xml;

/**
 * {@link NvPicPrHandler} is to handle the nvPicPr tag.
 */
class NvPicPrHandler  extends BaseTagHandler {

	NvPicPrHandler(FilterContext context) {
		// Binds the nvPicPr tag and adds no start or end behaviour of its own.
		super(context, new String[] { "nvPicPr" });
	}
	
}
