package com.tf.showviewer.filter.xml;

/**
 * Handles:
 *   <presentation>
 */
class PresentationRootHandler2 extends BaseTagHandler
{
    /**
     * Instantiate the handler.
     * 
     * @param context the context in which to read XML data.
     */
    PresentationRootHandler2( FilterContext context )
    {
        // Shares the presentation tag with PresentationSizeHandler2 but overrides nothing itself.
        super(context, new String[] { PresentationAttributeNames.PRESENTATION });
    }
}
