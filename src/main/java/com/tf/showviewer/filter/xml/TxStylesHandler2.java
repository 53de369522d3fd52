package com.tf.showviewer.filter.xml;

/**
 * {@link TxStylesHandler2} is to handle the txStyles tag.
 */
class TxStylesHandler2 extends BaseTagHandler {
	TxStylesHandler2(FilterContext context) {
		// Binds the txStyles tag and adds no start or end behaviour of its own.
		super(context, new String[] { "txStyles"});
	}
}
