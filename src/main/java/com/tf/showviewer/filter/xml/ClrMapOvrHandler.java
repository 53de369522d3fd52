package com.tf.showviewer.filter.xml;

/**
 * {@link ClrMapOvrHandler} is to handle the clrMapOvr tag.
 */
class ClrMapOvrHandler  extends BaseTagHandler {

	ClrMapOvrHandler(FilterContext context) {
		// Binds the clrMapOvr tag and adds no start or end behaviour of its own.
		super(context, new String[] { "clrMapOvr" });
	}
	
}
