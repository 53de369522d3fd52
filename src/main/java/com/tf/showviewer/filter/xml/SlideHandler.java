/*
 * On a slide element start, marks the theme override part used, hides master shapes when
 * showMasterSp is "0", and sets the current slide's FilterType from type or userDrawn. The end
 * element calls applySlideType on the context, so the type chosen here is applied only once the
 * element closes.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.filter.xml.type.FilterType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SlideHandler extends BaseTagHandler {

    SlideHandler(FilterContext context) {
        super(context, new String[]{});
    }

    @Override
    public void onStartElement(String qName, Attributes attributes)
                    throws SAXException {
        getContext().getDocHandler().markUsed(PackageConstants.themeOverrideUri,
                        PackageConstants.themeOverrideContentType);

        String attr = attributes.getValue("showMasterSp");
        // Only the exact value "0" hides master shapes; "false" does not.
        if (attr != null && attr.equals("0")) {
            getContext().getCurrentSlide().setShowMasterShapes(false);
        }

        attr = attributes.getValue("type");

        // The type attribute takes precedence. Without it, userDrawn "1" or "true" gives
        // DEFAULT and anything else keeps OBJECT.
        FilterType type = FilterType.OBJECT;

        if (attr != null) {
            // The raw string is mapped by FilterType.fromValue, and userDrawn is not read at all.
            type = FilterType.fromValue(attr);
        } else {
            attr = attributes.getValue("userDrawn");

            // A missing userDrawn falls back to Boolean.FALSE, which keeps OBJECT.
            if (ShowStyleConverter.parseBooleanAttribute(attr, Boolean.FALSE).booleanValue()) {
                type = FilterType.DEFAULT;
            }
        }

        getContext().getCurrentSlide().setType(type);
    }

    @Override
    public void onEndElement(String qName) throws SAXException {
        getContext().applySlideType();
    }
}
