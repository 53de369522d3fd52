/*
 * Drives the parsing of a table inside graphicData. On start it hands a new Table root to the
 * context's TableParser. On end, when a Table is on top of the parser's stack, it takes the built
 * Beltran, links it to the slide context, picks a table style id and loads that style into the
 * document's TableStyleManager if needed. It then reapplies the style and closes the table and
 * graphic frame on the context. The parser is reset after every end call.
 */
package com.tf.showviewer.filter.xml;

import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.Master;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.Table;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableElement;
import com.tf.showviewer.doc.beltran.TableProperties;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.TableStyleID;
import com.tf.showviewer.doc.beltran.handler.TableStyleApplier;
import com.tf.showviewer.doc.beltran.style.factory.TableStyleKey;
import com.tf.showviewer.doc.beltran.style.factory.TableStyleLoader;
import com.tf.showviewer.doc.beltran.style.factory.TableStyleManager;
import com.tf.showviewer.doc.beltran.style.template.DefaultTableStyle;
import com.tf.showviewer.util.DocumentUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GraphicDataHandler extends BaseTagHandler {

	GraphicDataHandler(FilterContext filterContext) {
		super(filterContext, new String[] { "graphicData" });
	}

	@Override
	public void startElement(String localName, Attributes atts) throws SAXException {
		// begin() clears leftover parser state and makes this Table the root, so nested table tags
		// are created as its children.
		getContext().getTableParser().begin(new Table(localName));
	}

	@Override
	public void endElement(String localName) {
		TableParser nv = getContext().getTableParser();
		TableElement el = nv.peekElement();

		// The table work below runs only when a Table is on top; otherwise the parser is only
		// reset.
		if (el instanceof Table) {
			Beltran beltran = nv.getBeltran();
			getContext().setCurrentTable(beltran);

			Slide slide = getContext().getCurrentSlide();
			Master master = DocumentUtil.getMaster(getContext().getShowDocument(), slide);

			Iterator<?> itera = beltran.getTableRowList().iterator();

			while (itera.hasNext()) {
				TableRow row = (TableRow) itera.next();
				ArrayList<?> cellList = row.getTableCellList();

				Iterator<?> iterb = cellList.iterator();

				while (iterb.hasNext()) {
					TableCell cell = (TableCell) iterb.next();
					// Each cell's text document gets the Beltran as its shape, and the cast
					// requires Beltran to be a Shape2.
					cell.getTextBody().getDefaultStyledDocument().setShape((Shape2) beltran);
				}
			}
			
			TableStyleKey id = null;
			
			/*
			 *  In order to install the default Table Style   
			 */
			TableProperties property = beltran.getTableProperties();
			
			/*
			 * TableStyle Id specified by the document.
			 */
			TableStyleID docStyleID = property.getTableStyleId();
			
			// Choice of style id: a document id with a key uses that key. When both its key and
			// its temporary id are null, or when there is no id at all, Theme_8 is used and
			// written back into the properties. With only a temporary id, id stays null and
			// nothing is loaded here.
			if(docStyleID != null) {
				TableStyleKey customStyle = docStyleID.getTableStyleID();
				
				if(customStyle == null && docStyleID.getTemporaryTableStyleID() == null) {
					id = TableStyleKey.Theme_8;
					property.setTableStyleId(TableStyleKey.Theme_8);
				}else{
					id = customStyle;
				}
			}else{
				id = TableStyleKey.Theme_8;
				property.setTableStyleId(TableStyleKey.Theme_8);
			}
			
			// Loading is skipped when the context skips table or theme styles, but the reapply and
			// the closing calls below still run.
			if (id != null && !getContext().skipTableStyles() && !getContext().skipThemeStyles()) {
				DocHandler dh = getContext().getDocHandler();
				ShowDocument showDoc = dh.getDocument();
				TableStyleManager manager = showDoc.getTableStyleManager();

				// An id that is already registered in this manager is not loaded again.
				if(manager.hasStyle(id)){
					// do nothing
				}else{
					Class cls = getClass();
				    ClassLoader loader = cls.getClassLoader();
				     
					/*
					 * Load the style for this id with the master, then register it.
					 */
					DefaultTableStyle table = TableStyleLoader.loadStyle(loader, id, master);
					// A null result leaves the id unregistered, so a later table with the same id
					// tries to load it again.
					if(table != null) {
						manager.registerStyle(id, table);
					}
				}
			}
			
			// Reapplied whether the style was loaded, already present or skipped.
			TableStyleApplier.reapplyTableStyle(beltran);
			getContext().endTable();
			getContext().endGraphicFrame();
		}

		// Clears the element stack and the text buffer so the next graphicData starts empty.
		nv.reset();
	}

}
