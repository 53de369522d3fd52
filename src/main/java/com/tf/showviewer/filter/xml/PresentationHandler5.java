/*
 * Passes presentation to BaseTagHandler and adds no behavior of its own.
 */
package com.tf.showviewer.filter.xml;

class PresentationHandler5 extends BaseTagHandler {

    PresentationHandler5(FilterContext context) {
        super(context, new String[]{"presentation"});
    }
}
