package com.tf.showviewer.filter.xml;

/**
 * {@link NvGrpSpPrHandler} is to handle the nvGrpSpPr tag.
 */
class NvGrpSpPrHandler  extends BaseTagHandler {

	NvGrpSpPrHandler(FilterContext context) {
		// Binds the nvGrpSpPr tag and adds no start or end behaviour of its own.
		super(context, new String[] { "nvGrpSpPr" });
	}
	
}
