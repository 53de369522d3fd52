package com.tf.showviewer.filter.xml;

/**
 * CustomShowHandler is a element for parsing a custShow.
 */
class CustomShowHandler extends BaseTagHandler {

  /**
   * Constructor ...
   *
   */
  CustomShowHandler(FilterContext context) {
    // Binds this handler to custShow; all handling comes from BaseTagHandler.
    super(context, "custShow");
  }

}
