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
        if (showProp != null) {
            // The range type is set first. A missing or non-numeric st or end throws
            // NumberFormatException but still leaves it as a slide range.
            showProp.setRangeType(ShowRangeType.SLIDE_RANGE);
            showProp.setStartSlide(Integer.valueOf(attrs.getValue("st")));
            showProp.setEndSlide(Integer.valueOf(attrs.getValue("end")));
        }
    }
}
