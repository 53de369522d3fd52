package com.tf.showviewer.filter.xml;

/**
 * GraphicFrameHandler is a element for parsing a graphicFrame shape.
 */
class GraphicFrameHandler extends BaseTagHandler {
  GraphicFrameHandler(FilterContext context) {
    // Binds this handler to graphicFrame; all handling comes from BaseTagHandler.
    super(context, "graphicFrame");
  }
}
