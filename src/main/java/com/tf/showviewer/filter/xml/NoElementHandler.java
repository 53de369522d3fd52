package com.tf.showviewer.filter.xml;

/**
 * This handler does nothing; it handles no elements.
 */
class NoElementHandler extends BaseTagHandler
{
    NoElementHandler(FilterContext context)
    {
        // With an empty tag array, this handler matches no element name.
        super(context, new String[] {});
    }
}
