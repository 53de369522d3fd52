package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CommonSlideDataHandler is a element for parsing a cSld element.
 */
class CommonSlideDataHandler extends BaseTagHandler {

  /**
   * Constructor ...
   *
   */
  CommonSlideDataHandler(FilterContext context) {
    super(context, "cSld");
  }


  /**
   * Element start handler...
   *
   * @see com.tf.showviewer.filter.xml.BaseTagHandler#startElement(java.lang.String, 
   * org.xml.sax.Attributes)
   */
  @Override
  public void startElement(String name, Attributes attributes) throws SAXException {
    // Reaching cSld clears the document's loading-slide flag; the element's attributes are not
    // read.
    getContext().getShowDocument().setLoadingSlide(false);
  }
}
