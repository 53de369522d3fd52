package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.doc.PresentationProperties;

class PresentationPrHandler2 extends BaseTagHandler {
    PresentationPrHandler2(FilterContext context) {
        super(context, new String[] { "presentationPr" });
    }

    @Override
    public void startElement(String localName, Attributes attributes) throws SAXException {
        // Defaults when an attribute is absent: loop and showNarration are false, showAnimation
        // and useTimings are true. The document's properties are filled in, so the first slide
        // number read from the presentation part stays.
        PresentationProperties pp = getContext().getShowDocument().getPresentationProperties();
        pp.setLoop(ShowStyleConverter.parseBooleanAttribute(attributes.getValue("loop"), Boolean.FALSE));
        pp.setShowNarration(ShowStyleConverter.parseBooleanAttribute(attributes.getValue("showNarration"),
                Boolean.FALSE));
        pp.setShowAnimation(ShowStyleConverter.parseBooleanAttribute(attributes.getValue("showAnimation"),
                Boolean.TRUE));
        pp.setUseTimings(ShowStyleConverter.parseBooleanAttribute(attributes.getValue("useTimings"),
                Boolean.TRUE));

        // hand the properties to the context
        FilterContext context = getContext();
        context.setPresentationProperties(pp);
    }

    @Override
    public void endElement(String localName) throws SAXException {
        FilterContext context = getContext();
        // The context holds the properties between start and end tags. They are copied to the
        // document here and the slot is cleared, so the next presentationPr starts empty.
        context.getShowDocument().setPresentationProperties(context.getPresentationProperties());
        context.setPresentationProperties((PresentationProperties) null);
    }
}
