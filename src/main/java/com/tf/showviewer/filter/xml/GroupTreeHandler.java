/*
 * Registers the base tag handler for grpSp and spTree, with no overrides.
 */
package com.tf.showviewer.filter.xml;

class GroupTreeHandler extends BaseTagHandler {
	GroupTreeHandler(FilterContext context) {
		super(context, new String[] {"grpSp", "spTree"});
	}
	
}
