/*
 * Builds the slide transition for sld, sldLayout and sldMaster elements through the context's
 * ElementStack. Start pushes a CTSlideTransition with the element's attributes. End wraps the top
 * element in a SlideTransitionInfo, with no sound action, and sets it on the current slide.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.SlideTransitionInfo;
import com.tf.showviewer.doc.anim.CTSlideTransition;
import com.tf.showviewer.doc.anim.CTTransitionSoundAction;
import com.tf.showviewer.doc.anim.DocElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SlideTransitionHandler extends BaseTagHandler {

	SlideTransitionHandler(FilterContext context) {
		super(context, new String[] { "sld", "sldLayout", "sldMaster" });
	}

	@Override
	public void startElement(String localName, Attributes attributes)
			throws SAXException {
		CTSlideTransition slideTransition = new CTSlideTransition(localName);
		getContext().getElementStack().pushElement(slideTransition, attributes);
	}
	
	@Override
	public void endElement(String localName) {
		FilterContext context = getContext();
		ElementStack stack = context.getElementStack();
		DocElement top = stack.peekElement();
		
		if (top instanceof CTSlideTransition) {
			SlideTransitionInfo doc = new SlideTransitionInfo();
			
			doc.setTransition((CTSlideTransition)top);
			doc.setSoundAction((CTTransitionSoundAction)null);
			
			// The current slide must be available here whenever the top of the stack is a
			// transition.
			context.getCurrentSlide().setTransitionInfo(doc);
		}
		
		// Popped in every case, including when the top is not a CTSlideTransition.
		stack.popElement();
	}
	
}
