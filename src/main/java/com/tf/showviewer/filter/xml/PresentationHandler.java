package com.tf.showviewer.filter.xml;

/**
 * PresentationHandler is a element for parsing presentation attribute.
 */
class PresentationHandler extends BaseTagHandler {

  /**
   * Constructor ...
   *
   */
  PresentationHandler(FilterContext context) {
    // Binds to presentation, the same element name PresentationSizeHandler uses.
    super(context, "presentation");
  }
}
