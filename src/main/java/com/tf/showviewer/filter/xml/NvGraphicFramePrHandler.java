package com.tf.showviewer.filter.xml;

/**
 * {@link NvGraphicFramePrHandler} is to handle the nvGraphicFramePr tag.
 */
class NvGraphicFramePrHandler  extends BaseTagHandler {

	NvGraphicFramePrHandler(FilterContext context) {
		// Binds the nvGraphicFramePr tag and adds no start or end behaviour of its own.
		super(context, new String[] { "nvGraphicFramePr" });
	}
	
}
