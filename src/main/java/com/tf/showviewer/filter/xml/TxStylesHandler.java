package com.tf.showviewer.filter.xml;

/**
 * Handles:
 * <txStyles>
 */
class TxStylesHandler extends BaseTagHandler
{
    /**
     * Instantiate the handler.
     * 
     * @param context the context in which to read XML data.
     */
    TxStylesHandler( FilterContext context )
    {
        // Registers only txStyles and adds no callbacks of its own.
        super(context, new String[] { PresentationAttributeNames.TX_STYLES,
        });
    }
}
