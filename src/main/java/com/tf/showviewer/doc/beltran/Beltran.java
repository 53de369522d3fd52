/*
 * Models a table shape as three parts: table properties, a grid of column widths, and a list of
 * rows whose cells hold the content. Changes are announced as model-change events under four
 * property keys. Fill is read and written through BeltranTableUtils rather than the shape's own
 * fill, text lives in the cells instead of a shape textbox, and rotation is always refused.
 * copyTable duplicates either the whole table or only the cells inside the selection's bounding
 * range, and in the second case rebuilds the clone's bounds from the chosen column widths and row
 * heights.
 */
package com.tf.showviewer.doc.beltran;

import com.tf.drawing.BoundsHolder;
import com.tf.drawing.FillFormat;
import com.tf.drawing.LineFormat;
import com.tf.drawing.ModelChangeEvent;
import com.tf.drawing.PropertyKey;
import com.tf.drawing.RectHolder;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeTextSource;
import com.tf.drawing.TextFormat;
import com.tf.showviewer.doc.beltran.handler.BeltranTableUtils;
import com.tf.showviewer.doc.beltran.handler.CellRange;
import com.tf.showviewer.doc.drawingmodel.ExtendedShape;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * OOXML의 tbl을 표현하는 표 도형입니다.
 */
public class Beltran extends ExtendedShape implements Cloneable {

	/**
	 * Group name passed to each of the four change keys below, which all use false as their third
	 * argument.
	 */
	public static String TABLE_PROPERTY = "TableProperty";

	public static PropertyKey BoundsChange = new PropertyKey(TABLE_PROPERTY, "BoundsChange",false);

	public static PropertyKey CellChange = new PropertyKey(TABLE_PROPERTY, "CellChange",false);

	public static PropertyKey TextChange = new PropertyKey(TABLE_PROPERTY, "TextChange",false);
	
	public static PropertyKey SelectChange = new PropertyKey(TABLE_PROPERTY, "SelectChange",false);
	
	/*
	 * OOXML 에서는 tblPr element
	 */
	@ElementInfo("com.tf.showviewer.doc.beltran.CTTableProperties")
	private static final String TABLE_PROPERTIES_TAG = "tblPr";

	/*
	 * OOXML 에서는 tblGrid element
	 */
	@ElementInfo("com.tf.showviewer.doc.beltran.CTTableGrid")
	private static final String TABLE_GRID_TAG = "tblGrid";

	/*
	 * OOXML 에서는 tr element
	 */
	@ElementInfo("com.tf.showviewer.doc.beltran.CTTableRow")
	private static final String TABLE_ROW_TAG = "tr";

	/* 테이블의 global 속성을 가진 최상위 테이블 속성
	 * OOXML에서는최상위 tblPr 요소 
	 */
	private TableProperties tableProperties;
	/* 모든 셀의 글로벌한 정보를 취급하는 요소
	 * OOXML에서는 모든 셀의 경계와 크기정보를 가진 tblGrid 요소
	 */
	private TableGrid tableGrid;

	/* OOXML 에서는 tr 요소 */
	private TableElementList tableRowList = new TableElementList();

	/** The size of the slide the table stands on, in 1/1440 inch. */
	private Dimension dimension;
	
	/**
	 * Optional per-row heights kept apart from the rows themselves. The field is null until
	 * setRowHeightList stores a copy, and hasViewValue compares its length with the row count.
	 */
	private Integer[] rowHeightList = null;
	
	public Beltran() {
		super();

	}
	
	public void setTableGrid(final TableGrid grid) {
		this.tableGrid = grid;
	}
	
	public TableGrid getTableGrid() {
		return this.tableGrid;
	}

	public void setDimension(Dimension dimension) {
		this.dimension = dimension;
	}
	
	public void setTableProperties(final TableProperties props) {
		this.tableProperties = props;
		// The event fires on every call, including the calls made while copying or building a
		// table, even before a grid or any rows exist.
		this.fireTableBoundsChangeEvent();
	}	
	
	public TableProperties getTableProperties() {
		return this.tableProperties;
	}
	
	public void setTableRowList(final TableElementList list) {
		// The field itself is never reassigned; the given list is passed to setElement, so the
		// object returned by getTableRowList stays the same instance.
		this.tableRowList.setElement(list);
	}
	
	public void fireTableBoundsChangeEvent() {
		this.changeSupport.fireChange(new ModelChangeEvent(this, BoundsChange, null));
	}
	
	public void fireTableCellChangeEvent() {
		this.changeSupport.fireChange(new ModelChangeEvent(this, CellChange, null));
	}
	
	public void fireTableTextChangeEvent(Point point) {
		// The cell point travels as the event value, while the other three events carry null.
		this.changeSupport.fireChange(new ModelChangeEvent(this, TextChange, point));
	}

	public void fireTableSelectChangeEvent() {
		this.changeSupport.fireChange(new ModelChangeEvent(this, SelectChange, null));
	}
	
	public TableElementList getTableRowList() {
		return this.tableRowList;
	}
	
	public Integer getRowSize() {
		return this.tableRowList.size();
	}
	
	public Integer getColumnSize() {
		// The column count comes from the first row's cell list only, and a table with no rows
		// reports 0.
		Integer _ret = 0;
		if (getRowSize() > 0) {
			_ret = ((TableRow)this.getTableRowList().get(0)).getTableCellList().size();
		}
		return _ret;
	}
	
	@Override
	public void fireModelChange(ModelChangeEvent paramv) {
		super.fireModelChange(paramv);
	}

	@Override
	public void setBounds(BoundsHolder bounds) {
		super.setBounds(bounds);
	}

	@Override
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(this.toXMLString());
		return buf.toString();
	}
	
	/**
	 * Builds a tbl wrapper around the toString output of the properties, the grid and each row, in
	 * that order. Properties and grid must be set first, because their toString is called without
	 * a check.
	 */
	public String toXMLString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("\n<tbl>");
		buf.append(this.tableProperties.toString());
		buf.append(this.tableGrid.toString());
		for (TableRow row : (Iterable<TableRow>) this.tableRowList) {
			buf.append(row.toString());
		}
		buf.append("\n</tbl>");
		return buf.toString();
	}

	@Override
	/**
	 * 테이블은 rotate 될 수 없으므로 없으므로 항상 false 입니다.
	 */
	public void setRotateOK(boolean newRotateOK) {
		// The argument is ignored, so the superclass always stores false.
		super.setRotateOK(false);
	}	
	

	@Override
	/**
	 * 테이블은 rotate 될 수 없으므로 항상 false 
	 */
	public boolean isRotateOK() {
		return false;
	}
	

	/**
	 * 테이블은  배경fill이 적용되므로 항상 true 입니다.
	 */
	public boolean isFillOK() {
		return true;
	}	
	
	/**
	 * 테이블 fill은 따로 처리합니다.
	 */
	@Override
	public FillFormat getFillFormat() {
		return BeltranTableUtils.getFill(this);
	}

	@Override
	public void setFillFormat(FillFormat fillFormat) {
		BeltranTableUtils.applyFill(this, fillFormat);
	}

	@Override
	public LineFormat getLineFormat() {
		return super.getLineFormat();
	}
	
	@Override
	public void setLineFormat(LineFormat lineFormat) {
		super.setLineFormat(lineFormat);
	}

	/**
	 * 테이블의 아웃라인은 setLineFormat으로 처리합니다.
	 */
	public boolean isStrokeOK() {
		return true;
	}
	
	@Override
	public TextFormat getTextFormat() {

		TextFormat tf = super.getTextFormat();
			// Unless auto-size is locked, the auto-size flag is switched off on the returned
			// format before it is handed back.
			if (!tf.isAutoSizeLocked() && tf.isAutoSize()) {
				tf.setAutoSize(false);			
			}
		return tf;
	}
	
	/**
	 * 테이블은 자체 글상자를 가지고 있지 않으며 셀 개별이 텍스트를 갖습니다.
	 */
	@Override
	public ShapeTextSource getClientTextbox() {
		return null;
	}
	
	@Override
	public Shape2 copy() {
		// A plain copy passes true, so it always duplicates the whole table whatever is selected.
		return copyTable(true);
	}
	

	/**
	 * If isValid is true or the selection has no range, properties, grid and rows are copied in
	 * full. Otherwise only the bounding range of the selected cells is copied, and the clone's
	 * bounds shrink to fit that range.
	 */
	public Beltran copyTable(boolean isValid) {
		Beltran clone = (Beltran)super.copy();
		
		// The range is computed on both paths, even though the full-copy path only uses it to test
		// hasRange.
		CellRange cr = CellRange.boundingRangeOfSelection(this);

		if (isValid || !cr.hasRange()) {
			clone.setTableProperties(this.getTableProperties().copyTableProperties());
			clone.setTableGrid(this.getTableGrid().copyTableGrid());
			clone.setTableRowList(this.getTableRowList().copyList());			
		} else {
			clone.setTableProperties(this.getTableProperties().copyTableProperties());

			// Running sums of the chosen columns' widths and the chosen rows' heights, which
			// become the clone's width and height.
			Long selectedWidth = 0l;
			Long selectedHeight = 0l;

			TableGrid tg = new TableGrid(this.getTableGrid().getName());
			TableElementList orgGrid = this.getTableGrid().getGridColumnList();
			// Example: start column 1 with a column count of 2 copies grid columns 1 and 2 and
			// adds both widths to selectedWidth.
			for (int gridIndex = cr.getStartColumn(); gridIndex < cr.getStartColumn() + cr.getColumnCount(); gridIndex++) {
				TableGridColumn gc = (TableGridColumn) orgGrid.get(gridIndex);
				selectedWidth += gc.getWidth().getValue();
				tg.addGridColumn(gc.copyTableGridColumn());
			}
			clone.setTableGrid(tg);
			
			TableElementList list = new TableElementList();
			TableElementList orgList = this.getTableRowList();

			for (int rowIndex = cr.getStartRow(); rowIndex < cr.getStartRow() + cr.getRowCount(); rowIndex++) {
				TableRow tr = (TableRow) orgList.get(rowIndex);
				selectedHeight += tr.getRowHeight().getValue();
				
				// Each kept row is rebuilt as a new TableRow with the same name and a copied
				// height. It holds copies of only the cells inside the column range.
				TableRow newTr = new TableRow(tr.getName());
				newTr.setRowHeight(tr.getRowHeight().copy());
				
				TableElementList orgElementList = tr.getTableCellList();
				TableElementList newElementList = new TableElementList();
				for (int columnIndex = cr.getStartColumn(); columnIndex < cr.getStartColumn() + cr.getColumnCount(); columnIndex++) {
					newElementList.add(((TableCell) orgElementList.get(columnIndex)).copyCell(true));
				}
				newTr.setTableCellList(newElementList);
				list.add(newTr);			
			}
			clone.setTableRowList(list);
			
			// The clone keeps the original's x and y. For example, selected columns 1000 and 1500
			// wide with one 400-high row give a 2500 by 400 rectangle at the original position.
			RectHolder srcHolder = (RectHolder) this.getBounds();
			Rectangle r = new Rectangle(
					srcHolder.getX(),
					srcHolder.getY(),
					selectedWidth.intValue(),
					selectedHeight.intValue());
			
			// The bounds property is replaced directly under boundsKey, so the overridden
			// setBounds is not involved.
			clone.removeProperty(this.boundsKey);
			clone.setProperty(this.boundsKey, new RectHolder(r));
		}
		return clone;
	}

	public void setRowHeightList(Integer[] heightList) {
		rowHeightList = new Integer[heightList.length];
		// The values go into a new array, so later writes to the caller's array do not reach this
		// table.
		System.arraycopy(heightList, 0, rowHeightList, 0, heightList.length);
	}
	
	public Integer[] getRowHeightList() {
		return rowHeightList;
	}
	
	/**
	 * 행 개수보다 하나 많은 높이 목록이 설정되어 있으면 true 입니다.
	 */
	public boolean hasViewValue() {
		// Example: a table with 3 rows needs exactly 4 stored heights. A null array, or any other
		// length, gives false.
		return (rowHeightList != null) && (getRowSize() == rowHeightList.length - 1);
	} 
}
