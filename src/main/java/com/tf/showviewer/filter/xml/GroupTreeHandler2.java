package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handles the tags <grpSp> and <spTree>.
 */
class GroupTreeHandler2 extends BaseTagHandler
{

    /**
     * Instantiate the handler.
     * 
     * @param context the context in which to read XML data.
     */
    GroupTreeHandler2( FilterContext context )
    {
        // grpSp and spTree take the same path, so the root shape tree and each nested group both
        // open a group.
        super(context, new String[] { PresentationAttributeNames.GRP_SP, PresentationAttributeNames.SP_TREE });
    }

    @Override
    public void startElement( String name, Attributes attributes ) throws SAXException
    {
        // Attributes are ignored; endElement closes the group.
        getContext().beginGroup(1);
    }

    @Override
    public void endElement( String name ) throws SAXException
    {
        getContext().endGroup();
    }
    
}
