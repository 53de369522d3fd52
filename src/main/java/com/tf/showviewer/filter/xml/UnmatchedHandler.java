/*
 * Passes an empty element-name list to BaseTagHandler and adds no behavior.
 */
package com.tf.showviewer.filter.xml;

class UnmatchedHandler extends BaseTagHandler {

    UnmatchedHandler(FilterContext context) {
        super(context, new String[]{});
    }

}
