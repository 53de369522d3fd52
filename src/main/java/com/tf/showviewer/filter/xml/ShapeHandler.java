package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handles a <sp> tag.
 */
class ShapeHandler extends BaseTagHandler
{

    /**
     * Instantiate the handler.
     * 
     * @param context the context in which to read XML data
     */
    ShapeHandler( FilterContext context )
    {
        // Registers only the sp tag. Both callbacks below are empty, so this handler takes no
        // action for an sp element.
        super(context, new String[] {PresentationAttributeNames.SP});
    }

    @Override
    public void startElement( String name, Attributes attributes ) throws SAXException
    {
    }

    @Override
    public void endElement( String name ) throws SAXException
    {
    }
}
