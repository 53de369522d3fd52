package com.tf.showviewer.filter.xml;

/**
 * BackgroundHandler is a element for parsing a bg element.
 */
class BackgroundHandler extends BaseTagHandler {

  /**
   * Constructor ...
   *
   */
  BackgroundHandler(FilterContext context) {
    // Binds this handler to bg; all handling comes from BaseTagHandler.
    super(context, "bg");
  }

}
