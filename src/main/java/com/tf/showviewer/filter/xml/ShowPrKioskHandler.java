/*
 * Marks the presentation as a kiosk show when showPr starts. It stores ShowType.KIOSK and a
 * restart time in the FilterContext's ShowSettings.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.showviewer.doc.ShowSettings;
import com.tf.showviewer.doc.ShowType;

class ShowPrKioskHandler  extends BaseTagHandler {

	ShowPrKioskHandler(FilterContext context) {
		super(context, new String[] { "showPr" });
	}
	
	@Override
	public void startElement(String localName, Attributes attributes)
			throws SAXException {
		String restart = attributes.getValue("restart");
		// The default 300000 is kept when restart is absent or not a valid long; for example,
		// restart="abc" leaves 300000.
		Long tm = 300000L;
		if (restart != null) {
			try {
				tm = Long.valueOf(restart);
			}
			catch (NumberFormatException ignore) {}
		}
		
		FilterContext context = getContext();
		ShowSettings showPr = context.getShowSettings();
		showPr.setShowType(ShowType.KIOSK);
		showPr.setRestartTime(tm);
	}

}
