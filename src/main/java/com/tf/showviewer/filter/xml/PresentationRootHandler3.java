/*
 * Handles the root element of presentation.xml. At start it pulls in the parts this root depends
 * on, and at end it finishes the whole document. Both steps work through the DocHandler, which
 * resolves and parses parts by URI and content type, and through the FilterContext, which holds
 * the ShowDocument.
 */
package com.tf.showviewer.filter.xml;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.openxml.types.ST_ContentType;
import com.tf.showviewer.ShowConfig;
import com.tf.showviewer.doc.Master;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.SlideRef;

/**
 * {@link PresentationRootHandler3} is to handle presentation.xml.
 */
class PresentationRootHandler3 extends BaseTagHandler {

	PresentationRootHandler3(FilterContext context) {
		super(context, null);
	}
	
	@Override
	public void startElement(String localName, Attributes atts) throws SAXException {
		DocHandler doc = getDocHandler();
		URI transPropsUri = PackageConstants.themeUri;
		ST_ContentType transPropsContentType = PackageConstants.themeContentType;
		
		// The theme part is resolved first and its URI is then stored on the ShowDocument; the
		// presProps part is parsed last in this method.
		doc.resolvePart(transPropsUri, transPropsContentType);
		URI themeUri = doc.getPartUri(transPropsUri, transPropsContentType);
		getContext().getShowDocument().setThemeUri(themeUri);
		
		String firstSlideNumber = atts.getValue("firstSlideNum");
		if (firstSlideNumber != null) {
			// firstSlideNum is optional, but when present it must be integer text, or new Integer
			// throws NumberFormatException.
			getDocHandler().getDocument().getPresentationProperties().setFirstSlideNumber(new Integer(firstSlideNumber).intValue());
		}
		
		URI presPropUri = PackageConstants.presPropsUri;
		ST_ContentType presPropContentType = PackageConstants.presPropsContentType;
		
		doc.parsePart(presPropUri, presPropContentType);
	}
	
	@Override
	public void endElement(String localName) throws SAXException {
		// The parse level is set to 1 for theme parsing and raised to 2 before masters and slides
		// are finished.
		getDocHandler().setParseLevel(1);
		getContext().parseThemes();
		
		getDocHandler().setParseLevel(2);
		ShowDocument doc = getContext().getShowDocument();
		
		ArrayList<Master> masterList = doc.getMasterList();
		Iterator<Master> iter1 = masterList.iterator();
		// Every master is finished before any slide.
		while (iter1.hasNext()) {
			iter1.next().finishParsing();
		}
		
		ArrayList<SlideRef> slideList = doc.getSlideList();
		Iterator<SlideRef> iter2 = slideList.iterator();
		while (iter2.hasNext()) {
			iter2.next().finishParsing();
		}
		
		URI tableStyleUri = PackageConstants.tableStylesUri;
		ST_ContentType tableStyleContentType = PackageConstants.tableStylesContentType;
		
		// Table styles are parsed only after all masters and slides are finished, and
		// completeDocument comes after them.
		getDocHandler().parsePart(tableStyleUri, tableStyleContentType);
		
		getContext().completeDocument();
		
		if (ShowConfig.DEBUG_XML) {
			DebugLog.info(DebugCategory.SHOW, " parse end !!! showDoc is : " + doc);
		}
	}

}
