// Stand-in for the outside framework: takes the XML elements of a part as they are read.
package com.tf.common.openxml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Takes the elements of an XML part as a namespace-aware SAX reader meets them.
 */
public interface ElementHandler {

    void startElement(String uri, String localName, Attributes attributes) throws SAXException;

    void endElement(String uri, String localName) throws SAXException;

    /** Text inside the current element (it may come in several pieces). */
    void characters(String text) throws SAXException;
}
