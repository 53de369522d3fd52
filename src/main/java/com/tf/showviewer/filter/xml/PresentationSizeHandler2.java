/*
 * Reads cx, cy and type from the registered element, converts the two sizes with UnitConverter,
 * and writes a paper setting to the show document's page setup. A known type selects a fixed paper
 * code through setPaperTypeAndLandscape with the computed orientation; A3, an unknown type or no
 * type at all go through setCustomPaper with the converted width and height instead.
 */
package com.tf.showviewer.filter.xml;

import java.awt.Dimension;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.filter.xml.type.PresentationSizeType;
import com.tf.showviewer.util.UnitConverter;

/**
 * Handles the slide size (cx, cy, type) within <presentation>.
 */
class PresentationSizeHandler2 extends BaseTagHandler
{

    /**
     * Instantiate the handler.
     * 
     * @param context the context in which to read XML data.
     */
    PresentationSizeHandler2( FilterContext context )
    {
        super(context, new String[] { PresentationAttributeNames.PRESENTATION });
    }

    @Override
    public void startElement( String name, Attributes attributes ) throws SAXException
    {
        // new Integer throws NumberFormatException when cx or cy is missing or not decimal, before
        // any page setup change; the 3 and 2 arguments are passed unchanged to UnitConverter for
        // both sizes.
        int width = UnitConverter.convertUnits(new Integer(attributes.getValue(PresentationAttributeNames.CX)).intValue(),
                3, 2);
        int height = UnitConverter.convertUnits(new Integer(attributes.getValue(PresentationAttributeNames.CY)).intValue(),
                3, 2);
        String type = attributes.getValue(PresentationAttributeNames.TYPE);

        // Portrait only when height exceeds width; a square size, e.g. 5000 by 5000, gives
        // portrait false.
        boolean portrait = width >= height ? false : true;

        if (type != null) {
            if (type.equals(PresentationSizeType.SCREEN_4X3.getXmlName())) {
                getContext().getShowDocument().getPageSetup().setPaperTypeAndLandscape(0, portrait,
                        true);
            } else if (type.equals(PresentationSizeType.LETTER.getXmlName())) {
                getContext().getShowDocument().getPageSetup().setPaperTypeAndLandscape(1, portrait,
                        true);
            } else if (type.equals(PresentationSizeType.A3.getXmlName())) {
                // A3 passes code 7 and the converted size to setCustomPaper, so the portrait flag
                // computed above plays no part on this path.
                getContext().getShowDocument().getPageSetup().setCustomPaper(7, new Dimension(
                        width, height), true);
            } else if (type.equals(PresentationSizeType.A4.getXmlName())) {
                getContext().getShowDocument().getPageSetup().setPaperTypeAndLandscape(2, portrait, true);
            } else if (type.equals(PresentationSizeType._35MM_FILM.getXmlName())) {
                getContext().getShowDocument().getPageSetup().setPaperTypeAndLandscape(3, portrait, true);
            } else if (type.equals(PresentationSizeType.OVERHEAD.getXmlName())) {
                getContext().getShowDocument().getPageSetup().setPaperTypeAndLandscape(4, portrait,
                        true);
            } else if (type.equals(PresentationSizeType.BANNER.getXmlName())) {
                getContext().getShowDocument().getPageSetup().setPaperTypeAndLandscape(5, portrait,
                        true);
            } else {
                // unknown type: use the given dimensions
                getContext().getShowDocument().getPageSetup().setCustomPaper(6, new Dimension(
                        width, height), true);
            }
        } else {
            // no type: use the given dimensions
            getContext().getShowDocument().getPageSetup().setCustomPaper(6, new Dimension(
                    width, height), true);
        }
    }

}
