/*
 * Passes presentation to BaseTagHandler and adds no behavior of its own.
 */
package com.tf.showviewer.filter.xml;

class PresentationStartHandler extends BaseTagHandler {

    PresentationStartHandler(FilterContext context) {
        super(context, new String[]{"presentation"});
    }

}
