package com.tf.showviewer.filter.xml;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.openxml.ElementHandler;
import com.tf.showviewer.ShowConfig;

/**
 * Read slide XML
 */
public class SlideReader extends DefaultHandler {

	/**
	 * Cleared first; a later getSlideContext call would build a new FilterContext around this null
	 * parser.
	 */
	private PresentationParser parserContext = null;
	private FilterContext slideContext = null;
	private ShapeStateContext groupContext = null;
	ElementHandler currentHandler = null;
	/**
	 * Local names that are pushed on elementStack but never reach a handler or the part stack, at
	 * start or at end.
	 */
	ArrayList lockElements = new ArrayList();

	/**
	 * DrawingML local names that always go to the slide context, even when no shape is open or the
	 * reader is inside a group or picture.
	 */
	ArrayList graphicElements = new ArrayList();

	/**
	 * Local names of every open element, lock elements included, so ancestor checks see the whole
	 * path.
	 */
	Stack elementStack = new Stack();;

	public SlideReader(PresentationParser context) {
		this.parserContext = context;

		// lock elements are skipped entirely
		lockElements.add("picLocks");
		lockElements.add("spLocks");
		lockElements.add("grpSpLocks");
		lockElements.add("graphicFrameLocks");
		lockElements.add("cxnSpLocks");
		
		graphicElements.add("graphic");
		graphicElements.add("graphicData");
		graphicElements.add("tbl");
		graphicElements.add("tblGrid");
		graphicElements.add("gridCol");
		graphicElements.add("tblCol");
		graphicElements.add("tblPr");
		graphicElements.add("tableStyleId");
		graphicElements.add("tr");
		graphicElements.add("tc");
		graphicElements.add("tcPr");
		graphicElements.add("masterClrMapping");
		graphicElements.add("overrideClrMapping");
		graphicElements.add("txBody");
		
		graphicElements.add("grpFill"); 
		
		graphicElements.add("videoFile");
		graphicElements.add("audioFile");
		graphicElements.add("wavAudioFile");
	}

	/**
	 * Release this context
	 */
	public void release() {
		parserContext = null;

		if (slideContext != null) {
			slideContext.release();
			slideContext = null;
		}
		if (groupContext != null) {
			groupContext = null;
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
	 *      java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		// Pushed before the lock check so that the pop at the top of endElement always has a
		// matching push.
		elementStack.push(localName);
		if (lockElements.contains(localName)) {
			return;
		}

		// Replaced on every handled start tag and not cleared at end tags, so text is given to the
		// handler of the last handled start tag.
		currentHandler = findHandler(uri, localName, true);
		if (currentHandler != null) {
			// Paired with the pop in endElement; both depend only on the namespace and local name,
			// so the two calls pick the same kind of handler.
			parserContext.getPartStack().add(localName);
			currentHandler.startElement(uri, localName, attributes);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String,
	 *      java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		// Unconditional, matching the unconditional push in startElement.
		elementStack.pop();
		if (lockElements.contains(localName)) {
			return;
		}
		ElementHandler handler = findHandler(uri, localName, false);
		if (handler != null) {
			parserContext.getPartStack().pop();
			handler.endElement(uri, localName);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (currentHandler != null) {
			// the text is handled under an 'a:t' part marker
			parserContext.getPartStack().add("a:t");
			currentHandler.characters(new String(ch, start, length));
			parserContext.getPartStack().pop();
		}
	}

	/**
	 * Parse the particular part.
	 * 
	 * @param iStream
	 *            the input stream for the part to parse.
	 * @param uri
	 *            the uri of the part.
	 * @throws SAXException
	 * @throws IOException
	 */
	public void parse(InputStream iStream, URI uri) throws SAXException, IOException {

		if (ShowConfig.DEBUG_XML) {
			DebugLog.info(DebugCategory.SHOW, " >>>>>>>>>>>>>>>>> parse !!! " + uri);
		}

		SAXParserFactory spf = SAXParserFactory.newInstance();
		// findHandler matches on the namespace URI and the local name, and both are filled in only
		// by a namespace-aware parser.
		spf.setNamespaceAware(true);
		// package parts never need external entities
		try {
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException | SAXException e) {
			// the parser does not support these features
		}
		try {
			BufferedInputStream bis = new BufferedInputStream(iStream);

			SAXParser sp = spf.newSAXParser();
			// The table styles part goes to a separate reader that shares the slide context, and
			// its URI is not pushed on the URI stack.
			if (uri.toString().indexOf("tableStyles.xml") > -1) {
				sp.parse(bis, new TableStyleReader(getSlideContext()));
			} else {
				// Handlers see this part's URI on top of the URI stack while it is parsed; it is
				// popped, and the elements a failed part left open are dropped, however it ends.
				parserContext.getUriStack().push(uri);
				int openElements = elementStack.size();
				try {
					sp.parse(bis, this);
				} finally {
					elementStack.setSize(openElements);
					if (!parserContext.getUriStack().isEmpty()) {
						parserContext.getUriStack().pop();
					}
				}
			}

			bis.close();
		} catch (ParserConfigurationException e) {
			DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
		}
	}

	/**
	 * True while any open element, at any depth, is graphicFrame.
	 */
	public boolean isInGraphicFrame() {
		return elementStack.contains("graphicFrame");
	}

	public boolean hasAncestor(String tag) {
		return elementStack.contains(tag);
	}

	/** Picks the handler for a PresentationML or DrawingML element. */
	private ElementHandler findHandler(String uri, String name, boolean element) {
		if (uri.equals("http://schemas.openxmlformats.org/presentationml/2006/main")) {
			if (name.equals("defaultTextStyle") || name.equals("titleStyle") || name.equals("otherStyle") || name.equals("bodyStyle")
					|| name.equals("spPr") || name.equals("style") || name.equals("blipFill") || name.equals("xfrm") || name.equals("bgRef")) {
				return getGroupContext();
			} else {
				return getSlideContext();
			}
		} else if (uri.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
			if (!graphicElements.contains(name) && (!getSlideContext().isShapeOpen() || getSlideContext().isInGroup())) {
				return getGroupContext();
			}
			if (!graphicElements.contains(name) && getSlideContext().isInPicture()) {
				return getGroupContext();
			}

			return getSlideContext();
		}
		return null;
	}

	/**
	 * Returns the slide context, creating it on first use.
	 * 
	 * @return context for DrawingML
	 */
	public FilterContext getSlideContext() {
		if (slideContext == null) {
			slideContext = new FilterContext(parserContext);
		}
		return slideContext;
	}

	/**
	 * Returns the shape state context, creating it on first use.
	 * 
	 * @return context for group shape and shape
	 */
	public ShapeStateContext getGroupContext() {
		if (groupContext == null) {
			// The shape state context wraps the slide context, so creating it also creates the
			// slide context.
			groupContext = new ShapeStateContext(getSlideContext());
		}
		return groupContext;
	}

}
