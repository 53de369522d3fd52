package com.tf.showviewer.filter.xml;

/**
 * Handles:
 * <handoutMasterIdLst>
 */
class HandoutMasterIdListHandler extends BaseTagHandler
{
    /**
     * Instantiate the handler.
     * 
     * @param context the context in which to read XML data.
     */
    HandoutMasterIdListHandler( FilterContext context )
    {
        // Registers only handoutMasterIdLst. The trailing comma in the array literal is legal Java
        // and adds no element.
        super(context, new String[] { PresentationAttributeNames.HANDOUT_MASTER_ID_LST,
        });
    }
}
