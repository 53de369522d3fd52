package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.beltran.simpletype.STPresetLineDashVal;
import com.tf.showviewer.doc.beltran.style.context.BorderType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** A class that handles the border line dash.
 */
class BorderLineDashHandler extends ChildHandler{

	/**
	 * Changes only the dash of one table style border, leaving its other settings alone.
	 */
	public BorderLineDashHandler(String tag, ChildHandler parent, TableStyleReader styleReader){
        super(tag, parent, styleReader);
    }

	@Override
	public void onStartElement(String tag, Attributes atts)
			throws SAXException {
		
		// The dash value is read before the side is known. The side comes from the grandparent
		// tag, two levels up. Any tag other than the eight named sides leaves every border
		// unchanged.
		STPresetLineDashVal val = STPresetLineDashVal.getValue(atts.getValue("val"));
		
		String lastTag  = getParent().getParent().getTag();
		if(lastTag.equals("top")){
			styleReader.getTableStyleContext().getBorder(BorderType.TopBorder).setDash(val);
		}
		else if(lastTag.equals("bottom")){
			styleReader.getTableStyleContext().getBorder(BorderType.BottomBorder).setDash(val);
		}
		else if(lastTag.equals("left")){
			styleReader.getTableStyleContext().getBorder(BorderType.LeftBorder).setDash(val);
		}
		else if(lastTag.equals("right")){
			styleReader.getTableStyleContext().getBorder(BorderType.RightBorder).setDash(val);
		}
		else if(lastTag.equals("tl2br")){
			styleReader.getTableStyleContext().getBorder(BorderType.TopLefttoBottomRightBorder).setDash(val);
		}
		else if(lastTag.equals("tr2bl")){
			styleReader.getTableStyleContext().getBorder(BorderType.TopRighttoBottomLeftBorder).setDash(val);
		}
		else if(lastTag.equals("insideH")){
			styleReader.getTableStyleContext().getBorder(BorderType.InsideHorizontalBorder).setDash(val);
		}
		else if(lastTag.equals("insideV")){
			styleReader.getTableStyleContext().getBorder(BorderType.InsideVerticalBorder).setDash(val);
		}
	}
}
