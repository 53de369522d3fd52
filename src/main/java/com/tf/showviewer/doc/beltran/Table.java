/*
 * Marks, through ElementInfo on three tag constants, which classes back a table's tblPr, tblGrid
 * and tr children. The constructor only passes the tag name up.
 */
package com.tf.showviewer.doc.beltran;

public class Table extends TableElement {

	@ElementInfo("com.tf.showviewer.doc.beltran.TableProperties")
	private static final String PROPERTIES_TAG = "tblPr";

	@ElementInfo("com.tf.showviewer.doc.beltran.TableGrid")
	private static final String GRID_TAG = "tblGrid";
	
	@ElementInfo("com.tf.showviewer.doc.beltran.TableRow")
	private static final String ROW_TAG = "tr";
	
	public Table(String tagName) {
		super(tagName);
	}

}
