package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.ShowProperties;
import com.tf.showviewer.doc.ShowRangeType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class ShowPropertiesHandler extends BaseTagHandler {
	ShowPropertiesHandler(FilterContext context) {
		super(context, new String[]{"showPr", "htmlPubPr"});
	}
	
    @Override
    public void onStartElement(String tag, Attributes attrs) throws SAXException {
        ShowProperties showProp = getContext().getShowProperties();
        String st = attrs.getValue("st");
        String end = attrs.getValue("end");
        if (showProp != null && st != null && end != null) {
            // The range type is set only when st and end are present. A non-numeric st or end
            // throws NumberFormatException but still leaves it as a slide range.
            showProp.setRangeType(ShowRangeType.SLIDE_RANGE);
            showProp.setStartSlide(Integer.valueOf(st));
            showProp.setEndSlide(Integer.valueOf(end));
        }
    }
}
