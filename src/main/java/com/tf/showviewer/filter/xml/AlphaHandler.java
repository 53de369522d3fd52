package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** 
 * Luminance modulation (lumMod) handler. 
 */
class AlphaHandler extends ChildHandler {

  public AlphaHandler(String name, ChildHandler parent, TableStyleReader reader) {
    super(name, parent, reader);
  }

  /**
   * Expects a numeric val attribute; for example, 50000 gives 0.5. It applies only
   * under fill, either directly or through solidFill inside fill. Anything else is skipped.
   */
  @Override
  public void startElement(String name, Attributes attributes) throws SAXException {
    // val is given in 1/100000 units
    Float alpha = Float.valueOf(attributes.getValue("val"))/100000;

    String parent = this.getParent().getParent().getElementName();

    if (parent.equals("solidFill")) {
      if (this.getParent().getParent().getParent().getElementName().equals("fill")){
        reader.getTableStyleContext().setLumMod(alpha);
      }
      else {
        this.handleUnsupported();
      }
    }
    else if (parent.equals("fill")) {
      reader.getTableStyleContext().setLumMod(alpha);
    }
    else {
      this.handleUnsupported();
    }

  }
}
