/*
 * When the root element starts, asks the document handler to resolve the theme part and marks the
 * show document as preserved if the preserve attribute is true. When the root element ends, clears
 * the master, slide and properties loading flags, parses the themes, stores the theme part URI on
 * the document and then completes the document, in that order.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.ShowDocument;

import java.net.URI;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class PresentationRootHandler extends BaseTagHandler {

  PresentationRootHandler(FilterContext context) {
    super(context);
  }

  /**
   * Element start handler...
   * @see com.tf.showviewer.filter.xml.BaseTagHandler#startElement(java.lang.String,
   * org.xml.sax.Attributes)
   */
  @Override
  public void startElement(String name, Attributes attributes) throws SAXException {

    // The theme part is found by its relationship type together with its content type.
    getDocHandler().resolvePart(PackageConstants.themeUri, PackageConstants.themeContentType);

    String preserve = attributes.getValue("preserve");
    // "1" or "true" marks the document as preserved.
    if (ShowStyleConverter.parseBooleanAttribute(preserve, Boolean.FALSE).booleanValue()) {
      ((ShowDocument) getContext().getShowDocument()).setPreserved(true);
    }
  }

  /**
   * Element end handler.
   */
  @Override
  public void endElement(String name) throws SAXException {
    // All three loading flags are cleared before themes are parsed and the document is completed,
    // so that work runs with no load marked as in progress.
    getContext().getShowDocument().setLoadingMaster(false);
    getContext().getShowDocument().setLoadingSlide(false);
    getContext().getShowDocument().setLoadingProperties(false);

    getContext().parseThemes();
    // The URI is looked up with the same pair of constants used to resolve the part at start, and
    // it is stored only after parseThemes.
    URI fileURI =
        getDocHandler().getPartUri(PackageConstants.themeUri, PackageConstants.themeContentType);
    getContext().getShowDocument().setThemeUri(fileURI);
    getContext().completeDocument();
  }
}
