/*
 * Registers a handler for the sldMaster element whose start and end callbacks are both empty, so
 * the element's own attributes and its end change no state here.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SlideMasterHandler extends BaseTagHandler {

  SlideMasterHandler(FilterContext context) {
    super(context, "sldMaster");
  }

  /**
   * Element start handler...
   *
   * @see com.tf.showviewer.filter.xml.BaseTagHandler#startElement(java.lang.String,
   * org.xml.sax.Attributes)
   */
  @Override
  public void startElement(String name, Attributes attribute) throws SAXException {


  }

  /**
   * Element end handler.
   */
  @Override
  public void endElement(String name) throws SAXException {

  }


}
