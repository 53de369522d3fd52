/*
 * Builds slide timing for sld, sldLayout and sldMaster elements through the context's
 * ElementStack. Start pushes a CTSlideTiming together with the element's attributes. End wraps the
 * top element in a SlideTimingInfo and sets it on the current slide.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.SlideTimingInfo;
import com.tf.showviewer.doc.anim.CTSlideTiming;
import com.tf.showviewer.doc.anim.DocElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SlideTimingHandler extends BaseTagHandler {

	SlideTimingHandler(FilterContext context) {
		super(context, new String[] { "sld", "sldLayout", "sldMaster" });
	}

	@Override
	public void startElement(String localName, Attributes attributes)
			throws SAXException {
		CTSlideTiming slideTiming = new CTSlideTiming(localName);
		getContext().getElementStack().pushElement(slideTiming, attributes);
	}
	
	@Override
	public void endElement(String localName) {
		FilterContext context = getContext();
		ElementStack stack = context.getElementStack();
		DocElement top = stack.peekElement();
		
		if (top instanceof CTSlideTiming) {
			
			SlideTimingInfo doc = new SlideTimingInfo();
			doc.setTiming((CTSlideTiming)top);
			
			context.getCurrentSlide().setTimingInfo(doc);
		}
		
		// The pop runs whether or not the top was a CTSlideTiming, so exactly one element leaves
		// the stack on each end call.
		stack.popElement();
	}

}
