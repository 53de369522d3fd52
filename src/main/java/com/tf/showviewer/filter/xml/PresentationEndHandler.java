/*
 * Passes presentation to BaseTagHandler and adds no behavior of its own.
 */
package com.tf.showviewer.filter.xml;

class PresentationEndHandler extends BaseTagHandler {

    PresentationEndHandler(FilterContext context) {
        super(context, new String[]{"presentation"});
    }
}
