package com.tf.showviewer.filter.xml;

/**
 * EmbeddedFontListHandler is a element for parsing embeddedFontLst.
 */
class EmbeddedFontListHandler extends BaseTagHandler {
  /**
   * Constructor ...
   *
   */
  EmbeddedFontListHandler(FilterContext context) {
    // Binds this handler to embeddedFontLst; all handling comes from BaseTagHandler.
    super(context, "embeddedFontLst");
  }
}
