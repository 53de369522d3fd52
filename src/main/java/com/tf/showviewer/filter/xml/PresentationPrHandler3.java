/*
 * Passes presentationPr to BaseTagHandler and adds no behavior of its own.
 */
package com.tf.showviewer.filter.xml;

class PresentationPrHandler3 extends BaseTagHandler {

    PresentationPrHandler3(FilterContext context) {
        super(context, new String[]{"presentationPr"});
    }

}
