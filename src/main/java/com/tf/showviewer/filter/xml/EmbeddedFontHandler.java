package com.tf.showviewer.filter.xml;

/**
 * EmbeddedFontHandler is a element for parsing embeddedFont.
 */
class EmbeddedFontHandler extends BaseTagHandler {

  /**
   * Constructor ...
   * @param context FilterContext
   *
   */
  EmbeddedFontHandler(FilterContext context) {
    // Binds this handler to embeddedFont; all handling comes from BaseTagHandler.
    super(context,"embeddedFont");
  }
}
