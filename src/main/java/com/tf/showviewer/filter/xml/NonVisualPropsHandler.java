/*
 * Clears the user-drawn flag of the current shape when a non-visual properties element starts with
 * userDrawn absent or set to 0, and the context's default is not user-drawn.
 */
package com.tf.showviewer.filter.xml;

import com.tf.drawing.Shape2;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class NonVisualPropsHandler extends BaseTagHandler {
	NonVisualPropsHandler(FilterContext context) {
		super(context, new String[]{"nvCxnSpPr", "nvGraphicFramePr", "nvGrpSpPr", "nvPicPr", "nvSpPr"});
	}

    @Override
    public void onStartElement(String tag, Attributes attrs) throws SAXException {
        String userDrawn = attrs.getValue("userDrawn");
        
        if ((userDrawn == null || userDrawn.equals("0")) && !getContext().isUserDrawnDefault()) {
            Shape2 shape = getContext().getCurrentShape();
            // With no current shape there is nothing to update.
            if (shape != null) {
                shape.setUserDrawn(false);
            }
        }
    }
}
