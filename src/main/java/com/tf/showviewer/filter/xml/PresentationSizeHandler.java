/*
 * At presentation start, reads the cx and cy size attributes and sets the page setup's landscape
 * flag from them.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * PresentationSizeHandler is a element for determining presentation size type.
 */
class PresentationSizeHandler extends BaseTagHandler {

  /**
   * Constructor ...
   *
   */
  PresentationSizeHandler(FilterContext context) {
    super(context, "presentation");
  }


  /**
   * Element start handler...
   *
   * @see com.tf.showviewer.filter.xml.BaseTagHandler#startElement(java.lang.String, 
   * org.xml.sax.Attributes)
   */
  @Override
  public void startElement(String name, Attributes attributes) throws SAXException {

    // A missing or non-numeric attribute throws NumberFormatException.
    long width = new Long(attributes.getValue("cx")).longValue();
    long height = new Long(attributes.getValue("cy")).longValue();
    // Equal sides count as portrait. For example, cx=9144000 and cy=6858000 give a width greater
    // than the height, so landscape is set to true.
    boolean portrait = height >= width ? true : false;

    getContext().getShowDocument().getPageSetup().setLandscape(!portrait);
  }
}
