/*
 * Maps a val attribute to a preset line dash value and sets it as the dash style of one border
 * context in the table style. The grandparent element's name picks the border: top, bottom, left,
 * right, the two diagonals, or the inside horizontal and vertical borders.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.beltran.simpletype.STPresetLineDashVal;
import com.tf.showviewer.doc.beltran.style.context.BorderType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** A class that handles the border line dash.
 */
class BorderLineDashHandler extends ChildHandler{

	public BorderLineDashHandler(String tag, ChildHandler parent, TableStyleReader reader){
        super(tag, parent, reader);
    }

	@Override
	public void onStartElement(String tag, Attributes atts)
			throws SAXException {
		
		STPresetLineDashVal val = STPresetLineDashVal.getValue(atts.getValue("val"));
		
		// The name two levels up decides the border; for example, a dash under a top element goes
		// to BorderType.TopBorder. Any other name leaves every border unchanged and, unlike the
		// fill handler, does not call handleUnsupported.
		String lastTag  = getParent().getParent().getElementName();
		if(lastTag.equals("top")){
			reader.getTableStyleContext().getContext(BorderType.TopBorder).setDashStyle(val);
		}
		else if(lastTag.equals("bottom")){
			reader.getTableStyleContext().getContext(BorderType.BottomBorder).setDashStyle(val);
		}
		else if(lastTag.equals("left")){
			reader.getTableStyleContext().getContext(BorderType.LeftBorder).setDashStyle(val);
		}
		else if(lastTag.equals("right")){
			reader.getTableStyleContext().getContext(BorderType.RightBorder).setDashStyle(val);
		}
		else if(lastTag.equals("tl2br")){
			reader.getTableStyleContext().getContext(BorderType.TopLefttoBottomRightBorder).setDashStyle(val);
		}
		else if(lastTag.equals("tr2bl")){
			reader.getTableStyleContext().getContext(BorderType.TopRighttoBottomLeftBorder).setDashStyle(val);
		}
		else if(lastTag.equals("insideH")){
			reader.getTableStyleContext().getContext(BorderType.InsideHorizontalBorder).setDashStyle(val);
		}
		else if(lastTag.equals("insideV")){
			reader.getTableStyleContext().getContext(BorderType.InsideVerticalBorder).setDashStyle(val);
		}
	}
}
