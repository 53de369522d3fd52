package com.tf.showviewer.filter.xml;

/**
 * Handles:
 * embeddedFont
 */
class EmbeddedFontHandler2 extends BaseTagHandler
{
    /**
     * Instantiate the handler.
     * 
     * @param context the context in which to read XML data.
     */
    EmbeddedFontHandler2( FilterContext context )
    {
        // Registers only the embeddedFont tag and overrides no callbacks, so all behavior comes
        // from BaseTagHandler.
        super(context, new String[] { PresentationAttributeNames.EMBEDDED_FONT,
        });
    }
}
