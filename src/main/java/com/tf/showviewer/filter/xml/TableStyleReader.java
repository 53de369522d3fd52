/*
 * SAX handler that turns a table styles part into TemporaryTableStyle data by handing each element
 * to a ChildHandler. startElement builds a handler for the element name, with the handler on top
 * of the stack as its parent, runs its start and pushes it. endElement pops the handler again when
 * its element name matches the ending tag. Handlers reach shared state through this reader: the
 * table style set with setTableStyle and the current cell style part set with setCurrentPart,
 * which getTableStyleContext and getTextContext address. Elements with no handler are never
 * pushed, so their end tags never match the top of the stack.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;
import com.tf.showviewer.doc.beltran.style.factory.TableStyleManager;
import com.tf.showviewer.doc.beltran.style.template.TemporaryTableStyle;
import com.tf.showviewer.text.TextProperties;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TableStyleReader extends DefaultHandler {

    /**
     * Leads to the show document, whose table style manager getStyleFactory returns.
     */
    private FilterContext context;

    /**
     * Open ChildHandlers, innermost on top; an element that got no handler adds no entry.
     */
    private Stack stack;

    /**
     * When true, every unmatched end tag aborts the parse; when false, elements without a handler
     * are passed over.
     */
    private boolean strict = false;

    /**
     * getTableStyleContext, getTextContext and FirstRowStyleHandler dereference it without a
     * check, so it must be set before those run.
     */
    private TemporaryTableStyle tableStyle;

    /**
     * Selects which cell style part the getters read and write; for example, FirstRowStyleHandler
     * sets First_Row when a firstRow element starts.
     */
    private CellStyleType currentPart;

    public TableStyleReader(FilterContext context) {
        this.context = context;
        stack = new Stack();
    }

    public TableStyleManager getStyleFactory() {
        return context.getShowDocument().getTableStyleManager();
    }

    /**
     * @param strict the strict to set
     */
    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    /**
     * Unlike getTextContext, this returns the stored entry as is and creates nothing for a part
     * that has none.
     */
    public StyleContext getTableStyleContext() {
        return tableStyle.getStyleContext(currentPart);
    }

    /**
     * Creates text properties for the current part on first request, so later calls for the same
     * part find an existing entry instead of adding another.
     */
    public TextProperties getTextContext() {
        if (!tableStyle.hasTextProperties(currentPart)) {
            tableStyle.setTextProperties(currentPart, new TextProperties());
        }
        return tableStyle.getTextProperties(currentPart);
    }

    /**
     * @return the tableStyle
     */
    public TemporaryTableStyle getTableStyle() {
        return tableStyle;
    }

    /**
     * @param tableStyle the tableStyle to set
     */
    public void setTableStyle(TemporaryTableStyle tableStyle) {
        this.tableStyle = tableStyle;
    }

    /**
     * @param currentPart the currentPart to set
     */
    public void setCurrentPart(CellStyleType currentPart) {
        this.currentPart = currentPart;
    }

    @Override
    public void startDocument() throws SAXException {
        // Drops handlers left over from an earlier parse by this reader, so the root element of a
        // new document gets a null parent.
        if (!stack.isEmpty()) {
            stack.clear();
        }
    }

    @Override
    public void startElement(String nsURI, String localName, String tagName, Attributes atts) throws SAXException {
        // The parent is the nearest enclosing element that had a handler, not necessarily the
        // direct XML parent; an empty stack gives null, as for the root element.
        ChildHandler ch = createHandler(localName, stack.isEmpty() ? null : (ChildHandler) stack.peek());
        if (ch != null) {
            ch.startElement(localName, atts);
            // The handler is pushed only after its own start has run, so during that start the top
            // of the stack is still its parent.
            stack.push(ch);
        }
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
        // Only the top handler is compared. For example, an unknown element inside wholeTbl ends
        // while the wholeTbl handler is on top, so nothing is popped and the end is passed over
        // unless strict. If the stack is empty, as when the outermost element had no handler, peek
        // throws EmptyStackException.
        if (((ChildHandler) stack.peek()).getElementName().equals(localName)) {
            ((ChildHandler) stack.pop()).endElement(localName);
        } else {
            // error not matched.
            if (strict) {
                // In strict mode one unmatched end tag, including the end of any element without a
                // handler, stops the parse with an exception that has no message.
                throw new SAXException();
            }
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Text content is never stored; whitespace-only text between tags is passed over and any
        // other text is only logged.
        if (length > 0) {
            String str = new String(ch, start, length);
            if (str.trim().length() > 0) {
                DebugLog.info(DebugCategory.SHOW, "TableStyleReader found unknown element..");
            }
        }
    }

    /**
     * Each table style element gets its handler. An unknown name gets null and is only traced.
     */
    private ChildHandler createHandler(String localName, ChildHandler parent) {
        // Null means no handler: the element is not pushed, and its children get the nearest
        // handled ancestor as their parent.
        ChildHandler handler = null;
        if (localName.equals("tblStyle")) {
            handler = new TblStyleHandler(localName, parent, this);
        } else if (localName.equals("tblStyleLst")) {
            handler = new TableStyleDefaultHandler(localName, parent, this);
        }
        // The list-level names tblStyle and tblStyleLst are tried first; the cell part and
        // property names below are checked only when neither matched.
        if (handler == null) {
            if (localName.equals("wholeTbl")) {
                handler = new WholeTableStyleHandler(localName, parent, this);
            } else if (localName.equals("band1H")) {
                handler = new Band1HHandler(localName, parent, this);
            } else if (localName.equals("band1V")) {
                handler = new Band1VerticalStyleHandler(localName, parent, this);
            } else if (localName.equals("band2H")) {
                handler = new Band2HorizontalStyleHandler(localName, parent, this);
            } else if (localName.equals("band2V")) {
                handler = new Band2VerticalStyleHandler(localName, parent, this);
            } else if (localName.equals("firstCol")) {
                handler = new FirstColumnStyleHandler(localName, parent, this);
            } else if (localName.equals("firstRow")) {
                // firstRow switches the current part to First_Row before its child elements are
                // read, so their handlers write into that part.
                handler = new FirstRowStyleHandler(localName, parent, this);
            } else if (localName.equals("lastCol")) {
                handler = new LastColumnStyleHandler(localName, parent, this);
            } else if (localName.equals("lastRow")) {
                handler = new LastRowStyleHandler(localName, parent, this);
            } else if (localName.equals("neCell")) {
                handler = new NorthEastCellHandler(localName, parent, this);
            } else if (localName.equals("nwCell")) {
                handler = new NorthWestCellHandler(localName, parent, this);
            } else if (localName.equals("seCell")) {
                handler = new SeCellHandler(localName, parent, this);
            } else if (localName.equals("swCell")) {
                handler = new SwCellHandler(localName, parent, this);
            } else if (localName.equals("fillRef")) {
                handler = new IndexedStyleHandler(localName, parent, this);
            } else if (localName.equals("schemeClr")) {
                handler = new TableStyleHandler(localName, parent, this);
            } else if (localName.equals("alpha")) {
                handler = new AlphaHandler3(localName, parent, this);
            } else if (localName.equals("tint")) {
                handler = new FillAlphaHandler(localName, parent, this);
            } else if (localName.equals("shade")) {
                handler = new ShadeHandler(localName, parent, this);
            } else if (localName.equals("lum")) {
                handler = new ColorAlphaHandler(localName, parent, this);
            } else if (localName.equals("lumMod")) {
                handler = new AlphaHandler(localName, parent, this);
            } else if (localName.equals("satMod")) {
                handler = new AlphaHandler2(localName, parent, this);
            } else if (localName.equals("lnRef")) {
                handler = new BorderIndexHandler(localName, parent, this);
            } else if (localName.equals("font")) {
                handler = new FontHandler(localName, parent, this);
            } else if (localName.equals("prstClr")) {
                handler = new FontRefElementHandler(localName, parent, this);
            } else if (localName.equals("fontRef")) {
                handler = new FontRefHandler(localName, parent, this);
            } else if (localName.equals("scrgbClr")) {
                handler = new ColorSchemeHandler(localName, parent, this);
            } else if (localName.equals("tblBg")) {
                // Plain ChildHandler entries do only what the base class does, but pushing them
                // keeps end tags matched and gives their children a parent.
                handler = new ChildHandler(localName, parent, this);
            } else if (localName.equals("ln")) {
                handler = new BorderStyleHandler(localName, parent, this);
            } else if (localName.equals("prstDash")) {
                handler = new BorderLineDashHandler(localName, parent, this);
            } else if (localName.equals("tcTxStyle")) {
                handler = new FontStyleHandler(localName, parent, this);
            } else if (localName.equals("tcBdr") || localName.equals("tcStyle") || localName.equals("fill") || localName.equals("noFill") || localName.equals("solidFill")) {
                handler = new ChildHandler(localName, parent, this);
            } else if (localName.equals("top") || localName.equals("bottom") || localName.equals("left") || localName.equals("right") || localName.equals("tl2br") || localName.equals("tr2bl") || localName.equals("insideH") || localName.equals("insideV")) {
                handler = new ChildHandler(localName, parent, this);
            } else if (localName.equals("bevel") || localName.equals("effect") || localName.equals("effectRef")) {
                handler = new ChildHandler(localName, parent, this);
            } else {
                // Any name not listed is traced with the name and gets no handler.
                DebugLog.trace(DebugCategory.SHOW, "Grrrrrrrrrr..");
                DebugLog.trace(DebugCategory.SHOW, " -> " + localName);
                DebugLog.trace(DebugCategory.SHOW, "Grrrrrrrrrr..");
            }
        }

        return handler;
    }

}
