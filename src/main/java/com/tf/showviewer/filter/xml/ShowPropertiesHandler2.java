package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.doc.ShowSettings;
import com.tf.showviewer.doc.ShowType;

/**
 * Handles:
 * <showPr>
 */
class ShowPropertiesHandler2 extends BaseTagHandler
{
    /**
     * Instantiate the handler.
     * 
     * @param context the context in which to read XML data.
     */
    ShowPropertiesHandler2( FilterContext context )
    {
        super(context, new String[] { PresentationAttributeNames.SHOW_PR,
        });
    }
    
    @Override
    public void startElement( String name, Attributes attributes )
            throws SAXException
    {
        ShowSettings settings = getContext().getShowSettings();

        // Every showPr sets BROWSE, whatever its attributes. Only the scrollbar flag is taken from
        // the element.
        settings.setShowType(ShowType.BROWSE);
        settings.setShowScrollbar(ShowStyleConverter.parseBooleanAttribute(attributes.getValue(PresentationAttributeNames.SHOW_SCROLLBAR), Boolean.valueOf(true)));

        // we don't support other settings
    }
    
}
