package com.tf.showviewer.filter.xml;

/**
 * Handles:
 * embeddedFont
 */
class EmbeddedFontRefHandler extends BaseTagHandler
{
    /**
     * Instantiate the handler.
     * 
     * @param context the context in which to read XML data.
     */
    EmbeddedFontRefHandler( FilterContext context )
    {
        // Registers the same embeddedFont tag as EmbeddedFontHandler2 and likewise overrides no
        // callbacks.
        super(context, new String[] { PresentationAttributeNames.EMBEDDED_FONT,
        });
    }
}
