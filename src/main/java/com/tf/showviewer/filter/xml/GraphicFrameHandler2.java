/*
 * Passes graphicFrame to BaseTagHandler and adds no behavior of its own.
 */
package com.tf.showviewer.filter.xml;

class GraphicFrameHandler2 extends BaseTagHandler {

    GraphicFrameHandler2(FilterContext context) {
        super(context, new String[]{"graphicFrame"});
    }

}
