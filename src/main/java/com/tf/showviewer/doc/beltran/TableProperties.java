/*
 * Keeps table-wide options: seven Boolean flags as attributes, the table style as a single
 * TableStyleID child element, and a TableCellFillContext as a plain field. Every flag getter falls
 * back to false when the attribute is missing, so callers never see null from them.
 * copyTableProperties rebuilds an instance from these getters, so the copy holds concrete values
 * for all seven flags even where the source had none.
 */
package com.tf.showviewer.doc.beltran;

import com.tf.showviewer.doc.beltran.context.TableCellFillContext;
import com.tf.showviewer.doc.beltran.style.factory.TableStyleKey;

import java.util.ArrayList;

/**
 * 테이블의 전반적인 속성을 담당하는 Element
  */
public class TableProperties extends TableElement {

	@ElementInfo("com.tf.showviewer.doc.beltran.CTTableStyle")
	private static final String TABLE_STYLE = "tableStyle";
	
	@ElementInfo("com.tf.showviewer.doc.beltran.TableStyleID")
	private static final String TABLE_STYLE_ID = "tableStyleId";
	
	@ElementInfo("java.lang.Boolean")
	private static final String BANDED_COL = "bandCol";
	
	@ElementInfo("java.lang.Boolean")
	private static final String BANDED_ROW = "bandRow";
	
	@ElementInfo("java.lang.Boolean")
	private static final String FIRST_COL = "firstCol";
	
	@ElementInfo("java.lang.Boolean")
	private static final String FIRST_ROW = "firstRow";
	
	@ElementInfo("java.lang.Boolean")
	private static final String LAST_COL = "lastCol";
	
	@ElementInfo("java.lang.Boolean")
	private static final String LAST_ROW = "lastRow";
	
	@ElementInfo("java.lang.Boolean")
	private static final String RTL = "rtl";
	
	private TableCellFillContext fillContext;

	public TableProperties(String paramString) {
		super(paramString);
	}

	public void setTableStyleId(String tableStyleId) {
		// The id goes through TableStyleKey.fromId with no availability check, unlike the String
		// overload on TableStyleID, which falls back to storing a temporary id string.
		TableStyleKey tableStyle = TableStyleKey.fromId(tableStyleId);
		this.setTableStyleId(tableStyle);
	}
	public void setTableStyleId(TableStyleKey tableStyle) {
		// Any existing TableStyleID child is removed first, so this setter leaves at most one;
		// getTableStyleId reads only the first match, so a leftover duplicate would shadow the new
		// one.
		TableStyleID styleID = this.getTableStyleId();
		if(styleID != null) {
			this.removeChild(styleID);
		}
		
		// The new child is always named tableStyleId, whatever name the removed child had.
		styleID = new TableStyleID(TABLE_STYLE_ID);
		styleID.setTableStyleID(tableStyle);
		this.addChildElement(styleID);
	}
	
	public TableStyleID getTableStyleId() {
		// Matches by class, not by name, so any TableStyleID child counts here.
		ArrayList<TableElement> list = this.getChildrenOfType(TableStyleID.class);
		if (!list.isEmpty()) {
			return (TableStyleID) list.get(0);
		}
		return null;
	}
	
	public void setBandedColumns(Boolean value) {
		this.setAttribute(BANDED_COL, value);
	}
	
	public Boolean isBandedColumns() {
		// Starts at false so a missing attribute and an explicit false look the same to callers.
		Boolean isBandedColumns = false;
		Object obj = this.getAttribute(BANDED_COL);
		if (obj != null) {
			isBandedColumns = (Boolean) obj;
		}
		return isBandedColumns;
	}
	
	public void setBandedRows(Boolean value) {
		this.setAttribute(BANDED_ROW, value);
	}
	
	public Boolean isBandedRows() {
		Boolean isBandedRows = false;
		Object obj = this.getAttribute(BANDED_ROW);
		if(obj != null) {
			isBandedRows = (Boolean) obj;
		}
		
		return isBandedRows;
	}
	
	public void setFirstColumn(Boolean value) {
		this.setAttribute(FIRST_COL,value);
	}
	
	public Boolean isFirstColumn() {
		Boolean isFirstColumn = false;
		Object obj = this.getAttribute(FIRST_COL);
		if(obj != null) {
			isFirstColumn = (Boolean) obj;
		}
		return isFirstColumn;
	}
	
	public void setFirstRow(Boolean value) {
		this.setAttribute(FIRST_ROW, value);
	}
	
	public Boolean isFirstRow() {
		Boolean isFirstRow = false;
		Object obj = this.getAttribute(FIRST_ROW);
		if( obj != null) {
			isFirstRow = (Boolean)obj;
		}
		return isFirstRow;
	}
	
	public void setLastColumn(Boolean value) {
		this.setAttribute(LAST_COL, value);
	}
	
	public Boolean isLastColumn() {
		Boolean isLastColumn = false;
		Object obj = this.getAttribute(LAST_COL);
		if(obj != null) {
			isLastColumn = (Boolean) obj;
		}
		return isLastColumn;
	}
	
	public void setLastRow(Boolean value) {
		this.setAttribute(LAST_ROW, value);
	}
	
	public Boolean isLastRow() {
		Boolean islastRow = false;
		Object obj = this.getAttribute(LAST_ROW);
		if(obj != null) {
			islastRow = (Boolean) obj;
		}
		return islastRow;
	}
	
	public void setLeftToRight(Boolean value) {
		this.setAttribute(RTL, value);
	}
	
	public Boolean isLeftToRight() {
		// Reads the same rtl key that setLeftToRight writes, defaulting to false when unset.
		Boolean isLeftToRight = false;
		Object obj = this.getAttribute(RTL);
		if(obj != null) {
			isLeftToRight = (Boolean) obj;
		}
		return isLeftToRight;
	}
	
	public TableCellFillContext getFillContext() {
		return this.fillContext;
	}
	
	public void setFillContext(TableCellFillContext fillContext) {
		this.fillContext = fillContext;
	}
	
	/**
	 * The fill context is copied through its copy(), the style key is set through the key
	 * overload, and each flag is written explicitly: a source whose only attribute is
	 * firstRow=true yields a copy with firstRow true and the other six set to false.
	 */
	public TableProperties copyTableProperties() {
		TableProperties properties = new TableProperties(getName());
		if (getFillContext() != null) {
			properties.setFillContext(getFillContext().copy());
		}
		
		// Copied only when a TableStyleID child exists; only its key is copied, not the temporary ID string.
		TableStyleID styleID = getTableStyleId();
		if (styleID != null) {
			properties.setTableStyleId(styleID.getTableStyleID());
		}
		properties.setBandedRows((Boolean)isBandedRows().booleanValue());
		properties.setBandedColumns(isBandedColumns().booleanValue());
		properties.setFirstColumn(isFirstColumn().booleanValue());
		properties.setFirstRow(isFirstRow().booleanValue());
		properties.setLastRow(isLastRow().booleanValue());
		properties.setLastColumn(isLastColumn().booleanValue());
		properties.setLeftToRight(isLeftToRight().booleanValue());
		
		return properties;
	}
}
