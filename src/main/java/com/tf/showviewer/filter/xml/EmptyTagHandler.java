package com.tf.showviewer.filter.xml;

/**
 * {@link EmptyTagHandler} is a handler without tag names of its own.
 */
class EmptyTagHandler extends BaseTagHandler {
	EmptyTagHandler(FilterContext filterContext) {
		// A null tag list gives this handler no tag names to bind.
		super(filterContext, null);
	}
}
