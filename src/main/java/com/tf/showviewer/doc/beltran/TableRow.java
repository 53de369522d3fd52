/*
 * Represents one table row whose cells are child elements named tc and whose height is an
 * STCoordinate attribute. Cell queries filter the children by that name, while addChildElement
 * accepts only TableCell instances. copyRow builds a new row with a copied height and a copy of
 * each cell, passing on whether cell content is included.
 */
package com.tf.showviewer.doc.beltran;

import com.tf.showviewer.doc.beltran.simpletype.STCoordinate;

import java.util.ArrayList;

/**
 * 테이블의 row를 표현하는 Element
  */
public class TableRow extends TableElement {

	@ElementInfo("com.tf.showviewer.doc.beltran.TableCell")
	private static final String CELLS = "tc";

	@ElementInfo("com.tf.showviewer.doc.beltran.simpletype.STCoordinate")
	private static final String HEIGHT = "h";



	public TableRow(String paramString) {
		super(paramString);
	}
	
	public int size() {
		// Counts only children named tc, so any other child is not included.
		return getChildrenByName(CELLS).size();
	}

	public void setRowHeight(STCoordinate paramInt) {
		this.setAttribute(HEIGHT, paramInt);
	}

	public STCoordinate getRowHeight() {
		STCoordinate result = null;

		Object obj = this.getAttribute(HEIGHT);

		if (obj != null) {
			result = (STCoordinate) obj;
		}

		return result;
	}
	
	public void setTableCellList(TableElementList cellList) {
		// Replaces every child, not only cells, with the list's items; their types are not checked
		// here.
		getChildren().clear();
		this.getChildren().addAll(cellList);
	}

	public TableElementList getTableCellList() {
		// Builds a new list on every call, so changes to it do not change the row; a tc-named
		// child that is not a TableCell makes the cast throw.
		TableElementList cellList = new TableElementList();

		ArrayList<TableElement> list = getChildrenByName(CELLS);

		for (TableElement element : list) {
			cellList.add((TableCell) element);
		}

		return cellList;
	}

	public void addTableCell(TableCell cell) {
		this.addChild(cell);
	}

	public void addTableCell(int pos, TableCell cell) {
		this.insertChild(pos, cell);
	}

	public void removeTableCell(int pos) {
		// pos indexes the tc-named cell list, which lines up with child positions only while every
		// child is a cell.
		removeChild((TableCell) getTableCellList().get(pos));
		TableCell localTableCell = null;
	}

	public boolean hasSelectedCell() {
		boolean hasSelection = false;

		ArrayList<TableElement> list = this.getChildrenByName(CELLS);
		for (TableElement elem : list) {
			TableCell tc = (TableCell) elem;
			// A null isSelected counts as unselected; the loop stops at the first selected cell.
			if (tc.isSelected() != null && tc.isSelected() == true) {
				hasSelection = true;
				break;
			}
		}
		return hasSelection;
	}

	@Override
	public void addChildElement(TableElement element) {
		// Any element that is not a TableCell is dropped without notice.
		if (element instanceof TableCell) {
			this.addTableCell((TableCell) element);
		}
	}
	
	public TableElement copyElement() {
		return this.copyRow(true);
	}
	
	public TableRow copyRow(boolean withContent) {
		TableRow newRow = new TableRow(this.getName());
		if (this.getRowHeight() != null) {
			// The height is copied through STCoordinate.copy so the two rows do not share one
			// coordinate object.
			newRow.setRowHeight(this.getRowHeight().copy());
		}
		TableElementList tableCells = this.getTableCellList();
		for (TableCell cell : (Iterable<TableCell>) tableCells) {
			newRow.addTableCell(cell.copyCell(withContent));
		}
		
		return newRow;
	}
}
