/*
 * Passes presentation to BaseTagHandler and adds no behavior of its own.
 */
package com.tf.showviewer.filter.xml;

class PresentationRootHandler4 extends BaseTagHandler {

    PresentationRootHandler4(FilterContext context) {
        super(context, new String[]{"presentation"});
    }

}
