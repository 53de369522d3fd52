/*
 * Answers border questions for a table's current cell selection and fills a map from BorderType to
 * TableLineContext for the selected edges. The three scanning modes are single-cell mode, a
 * selected range, and the whole table when no range is selected. In single-cell mode only the cell
 * at the view's last point is read. The "has" methods report whether any scanned edge carries a
 * line. The "Uniform" methods and hasAllBorders report whether every scanned edge matches one
 * given context. Each "put" method first asks a "has" method, then reads a sample context from a
 * reference cell. If the uniform check passes with that sample, it stores a copy of it; otherwise
 * it stores a default context, and it stores null when no line exists.
 */
package com.tf.showviewer.doc.beltran.handler;

import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableElementList;
import com.tf.showviewer.doc.beltran.TableLineProperties;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.context.TableLineContext;
import com.tf.showviewer.doc.beltran.simpletype.STPresetLineDashVal;
import com.tf.showviewer.slideview.beltranview.BeltranTableView;

import java.awt.Point;
import java.util.HashMap;

public class TableBorders {
	/**
	 * The private constructor blocks instances, since every member of the class is static.
	 */
	private TableBorders() {
	}

	/**
	 * Checks the given edges of every scanned cell with no row or column excluded, so the whole
	 * selection or table must match tlContext.
	 */
	public static boolean hasAllBorders(Beltran beltran, BeltranTableView tableView, TableLineContext tlContext, BorderEdge[] borderEdgeList) {
		return hasAllBordersInRange(beltran, tableView, tlContext, false, false, borderEdgeList);
	}

	/**
	 * Starts at true and stops at the first cell whose edges fail to match, so an empty table or
	 * an empty selection yields true.
	 */
	public static boolean hasAllBordersInRange(Beltran beltran, BeltranTableView tableView, TableLineContext tlContext, boolean ignoreFirstColumn, boolean ignoreHeaderRow,
	    BorderEdge[] borderEdgeList) {
		CellRange cr;
		TableElementList rowList, cellList;
		TableRow tableRow;
		TableCell tableCell;
		boolean result = true;

		// Outside single-cell mode, the selection's bounding range decides whether to scan every
		// cell or only the selected ones.
		if (tableView.getViewport().isSingleCellMode() == false) {
			cr = CellRange.boundingRangeOfSelection(beltran);
			rowList = beltran.getTableRowList();
			for (int r = 0; r < beltran.getRowSize(); r++) {
				tableRow = (TableRow) rowList.get(r);
				cellList = tableRow.getTableCellList();
				for (int c = 0; c < beltran.getColumnSize(); c++) {
					// With no range, every cell counts. With a range, cells inside the bounding
					// box that are not selected are skipped, so they can neither pass nor fail.
					if (cr.hasRange() == false || ((TableCell) cellList.get(c)).isSelected()) {
						// The ignore flags drop row 0 and column 0 by table position, not by range
						// position. They have no effect in single-cell mode.
						if (!(ignoreHeaderRow && r == 0) && !(ignoreFirstColumn && c == 0)) {
							// result is always true here because each mismatch breaks out at once.
							// The call therefore returns false only for this cell's mismatch.
							result = cellBordersMatch(tlContext, result, (TableCell) cellList.get(c), borderEdgeList);
							if (result == false) {
								break;
							}
						}
					}
				}
				// A mismatch must also leave the outer row loop; otherwise scanning would go on
				// and a later cell could not restore the result anyway.
				if (result == false) {
					break;
				}
			}
		} else {
			// The last point is read with x as the row index and y as the column index, matching
			// the get(sr.x) and get(sr.y) order below.
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			result = cellBordersMatch(tlContext, result, tableCell, borderEdgeList);
		}

		return result;
	}

	// A null context only matches cells whose line properties exist but carry no line.
	private static boolean cellBordersMatch(TableLineContext tlContext, boolean result, TableCell cell, BorderEdge[] borderEdgeList) {
		TableLineProperties lineProps;
		for (BorderEdge borderEdge : borderEdgeList) {
			lineProps = null;
			// The map is indexed by ordinal, so reordering or adding BorderEdge constants must be
			// mirrored in borderIndexMap. Any mapped value outside 1 to 6 leaves lineProps null,
			// which always counts as a mismatch.
			switch (BorderIndexMap.borderIndexMap[borderEdge.ordinal()]) {
			case 1:
				lineProps = cell.getTableCellProperties().getBottomBorderLineProperties();
				break;
			case 2:
				lineProps = cell.getTableCellProperties().getBottomLefttoTopRightBorderLineProperties();
				break;
			case 3:
				lineProps = cell.getTableCellProperties().getLeftBorderLineProperties();
				break;
			case 4:
				lineProps = cell.getTableCellProperties().getRightBorderLineProperties();
				break;
			case 5:
				lineProps = cell.getTableCellProperties().getTopBorderLineProperties();
				break;
			case 6:
				lineProps = cell.getTableCellProperties().getTopLefttoBottomRightBorderLineProperties();
				break;
			}

			if (tlContext == null) {
				if (lineProps == null || lineProps.getLineContext() != null) {
					result = false;
					break;
				}
			} else {
				// With a context given, the edge must have properties, a non-null line context,
				// and one that equals tlContext. A missing line therefore never matches a real
				// context.
				if (lineProps == null || lineProps.getLineContext() == null || lineProps.getLineContext().equals(tlContext) == false) {
					result = false;
					break;
				}
			}
		}
		// The incoming result is returned untouched when every edge matches, and also when
		// borderEdgeList is empty.
		return result;
	}

	/**
	 * Checks the bottom edge of the bottom row of the scan area against tlContext and returns true
	 * when no scanned edge disagrees.
	 */
	public static boolean isBottomBorderUniform(Beltran beltran, BeltranTableView tableView, TableLineContext tlContext) {
		TableCell tableCell;
		TableRow tableRow;
		CellRange cr;
		boolean result = true;

		if (tableView.getViewport().isSingleCellMode() == false) {
			cr = CellRange.boundingRangeOfSelection(beltran);
			// With no range selected, every cell of the table's last row is checked, from column 0
			// through the last column.
			if (cr.hasRange() == false) {

				for (int c = 0; c < beltran.getColumnSize(); c++) {
					int r = beltran.getRowSize() - 1;
					tableRow = (TableRow) beltran.getTableRowList().get(r);
					tableCell = (TableCell) tableRow.getTableCellList().get(c);
					result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Bottom });
					if (result == false) {
						break;
					}
				}
			} else {

				int r, c;
				for (c = cr.getStartColumn(); c < cr.getStartColumn() + cr.getColumnCount(); c++) {
					// The bottom row of the range is start row plus row count minus one. For
					// example, start row 1 with 3 rows gives row 3, and columns run from the start
					// column for getColumnCount() columns.
					r = cr.getStartRow() + cr.getRowCount() - 1;
					tableRow = (TableRow) beltran.getTableRowList().get(r);
					tableCell = (TableCell) tableRow.getTableCellList().get(c);
					// Unselected cells on that row are skipped, so a range whose bottom row is
					// only partly selected is judged by its selected cells alone.
					if (tableCell.isSelected()) {
						result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Bottom });
					}
					if (result == false) {
						break;
					}
				}
			}
		} else {
			// In single-cell mode only the active cell's bottom edge is compared, whatever the
			// rest of its row holds.
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Bottom });
		}
		return result;
	}

	/**
	 * True as soon as one cell on the bottom row has a bottom line. That row is the table's last
	 * row with no selection, or the range's last row with one. In the range branch only selected
	 * cells of that row count.
	 */
	public static boolean hasBottomBorder(Beltran beltran, BeltranTableView tableView) {
		TableCell tableCell;
		TableRow tableRow;

		// The active cell's bottom edge alone decides the answer here. If it has no line, the
		// method falls through to false.
		if (tableView.getViewport().isSingleCellMode()) {
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			if (cellHasBorder(tableCell, BorderType.BottomBorder)) {
				return true;
			}
		} else {
			CellRange cr = CellRange.boundingRangeOfSelection(beltran);
			if (cr.hasRange() == false) {

				for (int c = 0; c < beltran.getColumnSize(); c++) {
					int r = beltran.getRowSize() - 1;
					tableRow = (TableRow) beltran.getTableRowList().get(r);
					tableCell = (TableCell) tableRow.getTableCellList().get(c);
					if (cellHasBorder(tableCell, BorderType.BottomBorder)) {
						return true;
					}
				}
			} else {

				for (int c = cr.getStartColumn(); c < cr.getStartColumn() + cr.getColumnCount(); c++) {
					int r = cr.getStartRow() + cr.getRowCount() - 1;
					tableRow = (TableRow) beltran.getTableRowList().get(r);
					tableCell = (TableCell) tableRow.getTableCellList().get(c);
					if (tableCell.isSelected() && cellHasBorder(tableCell, BorderType.BottomBorder)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Checks the right edge of the rightmost column of the scan area against tlContext, stopping
	 * at the first mismatch.
	 */
	public static boolean isRightBorderUniform(Beltran beltran, BeltranTableView tableView, TableLineContext tlContext) {

		CellRange cr;
		boolean result = true;
		int r;

		TableCell tableCell;
		TableRow tableRow;

		if (tableView.getViewport().isSingleCellMode() == false) {
			cr = CellRange.boundingRangeOfSelection(beltran);
			if (cr.hasRange() == false) {

				for (r = 0; r < beltran.getRowSize(); r++) {
					tableRow = (TableRow) beltran.getTableRowList().get(r);
					// Without a range, the rightmost cell of each row is at index getColumnSize()
					// minus one.
					tableCell = (TableCell) tableRow.getTableCellList().get(beltran.getColumnSize() - 1);
					result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Right });
					if (result == false) {
						break;
					}
				}
			} else {
				int r1, c1;
				for (r1 = cr.getStartRow(); r1 < cr.getStartRow() + cr.getRowCount(); r1++) {
					// The range's right column is start column plus column count minus one. For
					// example, start 1 with 2 columns gives column 2; only selected cells in it
					// are compared.
					c1 = cr.getStartColumn() + cr.getColumnCount() - 1;
					tableRow = (TableRow) beltran.getTableRowList().get(r1);
					tableCell = (TableCell) tableRow.getTableCellList().get(c1);
					if (tableCell.isSelected()) {
						result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Right });
					}
					if (result == false) {
						break;
					}
				}
			}
		} else {
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Right });
		}

		return result;
	}

	/**
	 * Returns true at the first rightmost cell whose right edge carries a line: in the active
	 * cell, the table's last column, or the range's last column (selected cells only).
	 */
	public static boolean hasRightBorder(Beltran beltran, BeltranTableView tableView) {
		TableCell tableCell;
		TableRow tableRow;

		if (tableView.getViewport().isSingleCellMode()) {
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			if (cellHasBorder(tableCell, BorderType.RightBorder)) {
				return true;
			}
		} else {
			CellRange cr = CellRange.boundingRangeOfSelection(beltran);
			if (cr.hasRange() == false) {
				for (int r = 0; r < beltran.getRowSize(); r++) {
					tableRow = (TableRow) beltran.getTableRowList().get(r);
					tableCell = (TableCell) tableRow.getTableCellList().get(beltran.getColumnSize() - 1);
					if (cellHasBorder(tableCell, BorderType.RightBorder)) {
						return true;
					}
				}
			} else {
				int r, c;
				for (r = cr.getStartRow(); r < cr.getStartRow() + cr.getRowCount(); r++) {
					c = cr.getStartColumn() + cr.getColumnCount() - 1;
					tableRow = (TableRow) beltran.getTableRowList().get(r);
					tableCell = (TableCell) tableRow.getTableCellList().get(c);
					if (tableCell.isSelected() && cellHasBorder(tableCell, BorderType.RightBorder)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Checks the left edge of the leftmost column of the scan area against tlContext, stopping at
	 * the first mismatch.
	 */
	public static boolean isLeftBorderUniform(Beltran beltran, BeltranTableView tableView, TableLineContext tlContext) {
		CellRange cr;
		boolean result = true;
		int r;
		TableCell tableCell;
		TableRow tableRow;

		if (tableView.getViewport().isSingleCellMode() == false) {
			cr = CellRange.boundingRangeOfSelection(beltran);
			if (cr.hasRange() == false) {
				for (r = 0; r < beltran.getRowSize(); r++) {
					tableRow = (TableRow) beltran.getTableRowList().get(r);
					tableCell = (TableCell) tableRow.getTableCellList().get(0);
					result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Left });
					if (result == false) {
						break;
					}
				}
			} else {
				int r1, c1;
				for (r1 = cr.getStartRow(); r1 < cr.getStartRow() + cr.getRowCount(); r1++) {
					// With a range, the left column is the range's start column, and each row from
					// the start row through start row plus row count minus one is visited.
					c1 = cr.getStartColumn();
					tableRow = (TableRow) beltran.getTableRowList().get(r1);
					tableCell = (TableCell) tableRow.getTableCellList().get(c1);
					if (tableCell.isSelected()) {
						result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Left });
					}
					if (result == false) {
						break;
					}
				}
			}
		} else {
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Left });
		}

		return result;
	}

	/**
	 * Returns true at the first leftmost cell whose left edge carries a line: in the active cell,
	 * column 0 of every row, or the range's start column (selected cells only).
	 */
	public static boolean hasLeftBorder(Beltran beltran, BeltranTableView tableView) {
		int r, c;
		TableCell tableCell;
		TableRow tableRow;

		if (tableView.getViewport().isSingleCellMode()) {
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			if (cellHasBorder(tableCell, BorderType.LeftBorder)) {
				return true;
			}
		} else {
			CellRange cr = CellRange.boundingRangeOfSelection(beltran);
			if (cr.hasRange() == false) {
				for (r = 0; r < beltran.getRowSize(); r++) {
					tableRow = (TableRow) beltran.getTableRowList().get(r);
					tableCell = (TableCell) tableRow.getTableCellList().get(0);
					if (cellHasBorder(tableCell, BorderType.LeftBorder)) {
						return true;
					}
				}
			} else {
				for (r = cr.getStartRow(); r < cr.getStartRow() + cr.getRowCount(); r++) {
					c = cr.getStartColumn();
					tableRow = (TableRow) beltran.getTableRowList().get(r);
					tableCell = (TableCell) tableRow.getTableCellList().get(c);
					if (tableCell.isSelected() && cellHasBorder(tableCell, BorderType.LeftBorder)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Checks the top edge of the top row of the scan area against tlContext, stopping at the first
	 * mismatch.
	 */
	public static boolean isTopBorderUniform(Beltran beltran, BeltranTableView tableView, TableLineContext tlContext) {
		CellRange cr;
		int r, c;
		boolean result = true;
		TableCell tableCell;
		TableRow tableRow;

		if (tableView.getViewport().isSingleCellMode() == false) {
			cr = CellRange.boundingRangeOfSelection(beltran);
			if (cr.hasRange() == false) {

				for (c = 0; c < beltran.getColumnSize(); c++) {
					// With no range, the top row is always row 0, fetched again for each column.
					tableRow = (TableRow) beltran.getTableRowList().get(0);
					tableCell = (TableCell) tableRow.getTableCellList().get(c);
					result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Top });
					if (result == false) {
						break;
					}
				}
			} else {
				for (c = cr.getStartColumn(); c < cr.getStartColumn() + cr.getColumnCount(); c++) {
					r = cr.getStartRow();
					tableRow = (TableRow) beltran.getTableRowList().get(r);
					tableCell = (TableCell) tableRow.getTableCellList().get(c);
					if (tableCell.isSelected()) {
						result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Top });
					}
					if (result == false) {
						break;
					}
				}
			}
		} else {
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Top });
		}

		return result;
	}

	/**
	 * Returns true at the first top-row cell whose top edge carries a line: in the active cell,
	 * row 0 of the table, or the range's start row (selected cells only).
	 */
	public static boolean hasTopBorder(Beltran beltran, BeltranTableView tableView) {

		int r, c;
		TableCell tableCell;
		TableRow tableRow;
		if (tableView.getViewport().isSingleCellMode()) {
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			if (cellHasBorder(tableCell, BorderType.TopBorder)) {
				return true;
			}
		} else {
			CellRange cr = CellRange.boundingRangeOfSelection(beltran);
			if (cr.hasRange() == false) {
				for (c = 0; c < beltran.getColumnSize(); c++) {
					tableRow = (TableRow) beltran.getTableRowList().get(0);
					tableCell = (TableCell) tableRow.getTableCellList().get(c);
					if (cellHasBorder(tableCell, BorderType.TopBorder)) {
						return true;
					}
				}
			} else {
				for (c = cr.getStartColumn(); c < cr.getStartColumn() + cr.getColumnCount(); c++) {
					r = cr.getStartRow();
					tableRow = (TableRow) beltran.getTableRowList().get(r);
					tableCell = (TableCell) tableRow.getTableCellList().get(c);
					if (tableCell.isSelected()) {
						if (cellHasBorder(tableCell, BorderType.TopBorder)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Inside horizontal lines are read as the top edges of cells below the scan area's first row,
	 * and each of those edges must match tlContext.
	 */
	public static boolean isInsideHorizontalBorderUniform(Beltran beltran, BeltranTableView tableView, TableLineContext tlContext) {
		CellRange cr;
		boolean result = true;
		int r, c;

		TableElementList rowList, cellList;
		TableRow tableRow;
		TableCell tableCell;
		if (tableView.getViewport().isSingleCellMode() == false) {
			cr = CellRange.boundingRangeOfSelection(beltran);
			rowList = beltran.getTableRowList();
			for (r = 0; r < beltran.getRowSize(); r++) {
				tableRow = (TableRow) rowList.get(r);
				cellList = tableRow.getTableCellList();
				for (c = 0; c < beltran.getColumnSize(); c++) {
					// With a range, a cell counts when it is selected and not on the range's start
					// row; without one, every cell off row 0 counts. For example, a range covering
					// rows 1 to 3 checks the top edges of rows 2 and 3.
					if (cr.hasRange() == true ? cr.getStartRow() != r && ((TableCell) cellList.get(c)).isSelected() : r != 0) {
						result = cellBordersMatch(tlContext, result, (TableCell) ((TableRow) beltran.getTableRowList().get(r)).getTableCellList().get(c),
						    new BorderEdge[] { BorderEdge.Top });
						if (result == false) {
							break;
						}
					}
				}
				if (result == false) {
					break;
				}
			}
		} else {
			// In single-cell mode there is no inside line, so the active cell's own top edge is
			// used in its place.
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Top });
		}

		return result;
	}

	/**
	 * Returns true at the first top edge that carries a line among the cells the uniform check
	 * would scan, or the active cell's top edge in single-cell mode.
	 */
	public static boolean hasInsideHorizontalBorder(Beltran beltran, BeltranTableView tableView) {

		CellRange cr;
		int r, c;
		TableElementList rowList, cellList;
		TableRow tableRow;
		TableCell tableCell;
		if (tableView.getViewport().isSingleCellMode()) {
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			if (cellHasBorder(tableCell, BorderType.TopBorder)) {
				return true;
			}
		} else {
			cr = CellRange.boundingRangeOfSelection(beltran);
			rowList = beltran.getTableRowList();
			for (r = 0; r < beltran.getRowSize(); r++) {
				tableRow = (TableRow) rowList.get(r);
				cellList = tableRow.getTableCellList();
				for (c = 0; c < beltran.getColumnSize(); c++) {
					// A table of one row with no range selected has no cell off row 0, so the loop
					// finds nothing and the method returns false.
					if (cr.hasRange() == true ? cr.getStartRow() != r && ((TableCell) cellList.get(c)).isSelected().booleanValue() : r != 0) {
						if (cellHasBorder((TableCell) ((TableRow) beltran.getTableRowList().get(r)).getTableCellList().get(c), BorderType.TopBorder)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Inside vertical lines are read as the left edges of cells right of the scan area's first
	 * column, and each of those edges must match tlContext.
	 */
	public static boolean isInsideVerticalBorderUniform(Beltran beltran, BeltranTableView tableView, TableLineContext tlContext) {
		CellRange cr;
		boolean result = true;
		int r, c;

		TableElementList rowList, cellList;
		TableRow tableRow;
		TableCell tableCell;
		if (tableView.getViewport().isSingleCellMode() == false) {
			cr = CellRange.boundingRangeOfSelection(beltran);
			rowList = beltran.getTableRowList();
			for (r = 0; r < beltran.getRowSize(); r++) {
				tableRow = (TableRow) rowList.get(r);
				cellList = tableRow.getTableCellList();
				for (c = 0; c < beltran.getColumnSize(); c++) {
					// With a range, selected cells outside the range's start column count; without
					// one, every cell outside column 0 counts. For example, columns 0 to 2
					// selected means the left edges of columns 1 and 2 are checked.
					if (cr.hasRange() == true ? cr.getStartColumn() != c && ((TableCell) cellList.get(c)).isSelected().booleanValue() : c != 0) {
						result = cellBordersMatch(tlContext, result, (TableCell) ((TableRow) beltran.getTableRowList().get(r)).getTableCellList().get(c),
						    new BorderEdge[] { BorderEdge.Left });
						if (result == false) {
							break;
						}
					}
				}
				if (result == false) {
					break;
				}
			}
		} else {
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			result = cellBordersMatch(tlContext, result, tableCell, new BorderEdge[] { BorderEdge.Left });
		}

		return result;
	}

	/**
	 * Returns true at the first left edge that carries a line among the inside-vertical cells, or
	 * the active cell's left edge in single-cell mode.
	 */
	public static boolean hasInsideVerticalBorder(Beltran beltran, BeltranTableView tableView) {

		CellRange cr;
		int r, c;
		TableElementList rowList, cellList;
		TableRow tableRow;
		TableCell tableCell;
		if (tableView.getViewport().isSingleCellMode()) {
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			if (cellHasBorder(tableCell, BorderType.LeftBorder)) {
				return true;
			}
		} else {
			cr = CellRange.boundingRangeOfSelection(beltran);
			rowList = beltran.getTableRowList();
			for (r = 0; r < beltran.getRowSize(); r++) {
				tableRow = (TableRow) rowList.get(r);
				cellList = tableRow.getTableCellList();
				for (c = 0; c < beltran.getColumnSize(); c++) {
					if (cr.hasRange() == true ? cr.getStartColumn() != c && ((TableCell) cellList.get(c)).isSelected().booleanValue() : c != 0) {
						if (cellHasBorder((TableCell) ((TableRow) beltran.getTableRowList().get(r)).getTableCellList().get(c), BorderType.LeftBorder)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Scans every cell of the table, or only the selected ones when a range exists, for a top-left
	 * to bottom-right diagonal with a line.
	 */
	public static boolean hasDiagonalDownBorder(Beltran beltran, BeltranTableView tableView) {

		TableRow tableRow;

		TableCell tableCell;
		CellRange cr;
		int r, c;
		if (tableView.getViewport().isSingleCellMode()) {
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			if (cellHasBorder(tableCell, BorderType.DiagonalDownBorder)) {
				return true;
			}
		} else {
			cr = CellRange.boundingRangeOfSelection(beltran);
			for (r = 0; r < beltran.getRowSize(); r++) {
				for (c = 0; c < beltran.getColumnSize(); c++) {
					tableCell = (TableCell) ((TableRow) beltran.getTableRowList().get(r)).getTableCellList().get(c);
					// Unlike the edge checks, diagonals are read from every scanned cell, not just
					// from an outer row or column.
					if (cr.hasRange() == false || tableCell.isSelected()) {
						if (cellHasBorder(tableCell, BorderType.DiagonalDownBorder)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Same scan as the diagonal-down check, but reads each cell's bottom-left to top-right line.
	 */
	public static boolean hasDiagonalUpBorder(Beltran beltran, BeltranTableView tableView) {
		TableRow tableRow;
		TableCell tableCell;
		CellRange cr;
		int r, c;

		if (tableView.getViewport().isSingleCellMode()) {
			Point sr = tableView.getLastPoint();
			tableRow = (TableRow) beltran.getTableRowList().get(sr.x);
			tableCell = (TableCell) tableRow.getTableCellList().get(sr.y);
			if (cellHasBorder(tableCell, BorderType.DiagonalUpBorder)) {
				return true;
			}
		} else {
			cr = CellRange.boundingRangeOfSelection(beltran);
			for (r = 0; r < beltran.getRowSize(); r++) {
				for (c = 0; c < beltran.getColumnSize(); c++) {
					tableCell = (TableCell) ((TableRow) beltran.getTableRowList().get(r)).getTableCellList().get(c);
					if (cr.hasRange() == false || tableCell.isSelected()) {
						if (cellHasBorder(tableCell, BorderType.DiagonalUpBorder)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns true only when the edge mapped from borderType has line properties and those
	 * properties hold a non-null line context.
	 */
	private static boolean cellHasBorder(TableCell c, BorderType borderType) {
		boolean result = false;
		TableLineProperties borderProperties = null;
		// Two mapped values share the top-edge branch and two share the left-edge branch, so
		// different BorderType constants can read the same edge. Any value not listed leaves the
		// properties null and yields false.
		switch (BorderIndexMap.typeIndexMap[borderType.ordinal()]) {
		case 1:
		case 2:
			borderProperties = c.getTableCellProperties().getTopBorderLineProperties();
			break;
		case 3:
		case 4:
			borderProperties = c.getTableCellProperties().getLeftBorderLineProperties();
			break;
		case 5:
			borderProperties = c.getTableCellProperties().getRightBorderLineProperties();
			break;
		case 6:
			borderProperties = c.getTableCellProperties().getBottomBorderLineProperties();
			break;
		case 7:
			borderProperties = c.getTableCellProperties().getBottomLefttoTopRightBorderLineProperties();
			break;
		case 8:
			borderProperties = c.getTableCellProperties().getTopLefttoBottomRightBorderLineProperties();
			break;
		}

		if (borderProperties != null && borderProperties.getLineContext() != null) {
			result = true;
		}
		return result;
	}

	/**
	 * Puts the inside vertical entry only for a span wider than one column. The sample comes from
	 * the left edge of the column right after c, in row r.
	 */
	static void putInsideVerticalBorder(Beltran beltran, BeltranTableView tableView, int r, int c, int colSpan, int rowSpan, HashMap borderMap) {
		TableLineProperties borderProperties;
		TableLineContext tlContext;

		// Returning early writes nothing, so any entry already in borderMap for this key stays as
		// it was.
		if (colSpan <= 1 || rowSpan < 1) {
			return;
		}

		if (hasInsideVerticalBorder(beltran, tableView)) {
			// The left edge of column c + 1 is the line between the first two columns of the span,
			// so it serves as the sample context.
			borderProperties = ((TableCell) ((TableRow) beltran.getTableRowList().get(r)).getTableCellList().get(c + 1)).getTableCellProperties().getLeftBorderLineProperties();
			tlContext = null;
			if (borderProperties != null) {
				tlContext = borderProperties.getLineContext();
			}

			// The sample is passed to the uniform check. On success the map gets the result of
			// copy() on the sample instead of the cell's own context object.
			if (isInsideVerticalBorderUniform(beltran, tableView, tlContext)) {

				borderMap.put(BorderType.InsideVerticalBorder, tlContext.copy());
			} else {
				// Mixed inside lines are stored as a fresh default context with no color, no dash
				// style and zero width, rather than as null.
				borderMap.put(BorderType.InsideVerticalBorder, createDefaultLineContext());
			}
		} else {
			// Null in the map means no scanned edge of this kind carries a line.
			borderMap.put(BorderType.InsideVerticalBorder, null);
		}
	}

	/**
	 * Puts the inside horizontal entry when colSpan exceeds one. The sample is the top edge of the
	 * cell in row r + 1, column c.
	 */
	static void putInsideHorizontalBorder(Beltran beltran, BeltranTableView tableView, int r, int c, int colSpan, HashMap borderMap) {
		TableLineProperties borderProperties;
		TableLineContext tlContext;

		// This guard tests colSpan alone; rowSpan is not a parameter, so the row r + 1 read below
		// relies on the caller's span.
		if (colSpan <= 1) {
			return;
		}

		if (hasInsideHorizontalBorder(beltran, tableView)) {
			// The top edge of the row below r is taken as the line between the first two rows of
			// the span.
			borderProperties = ((TableCell) ((TableRow) beltran.getTableRowList().get(r + 1)).getTableCellList().get(c)).getTableCellProperties().getTopBorderLineProperties();
			tlContext = null;
			if (borderProperties != null) {
				tlContext = borderProperties.getLineContext();
			}

			if (isInsideHorizontalBorderUniform(beltran, tableView, tlContext)) {

				borderMap.put(BorderType.InsideHorizontalBorder, tlContext.copy());
			} else {
				borderMap.put(BorderType.InsideHorizontalBorder, createDefaultLineContext());
			}
		} else {
			borderMap.put(BorderType.InsideHorizontalBorder, null);
		}
	}

	/**
	 * The diagonal-up entry is sampled from cell (r, c). hasAllBorders then decides whether every
	 * scanned cell's bottom-left to top-right line matches that sample.
	 */
	static void putDiagonalUpBorder(Beltran beltran, BeltranTableView tableView, int r, int c, HashMap borderMap) {
		TableLineProperties borderProperties;
		TableLineContext tlContext;

		if (hasDiagonalUpBorder(beltran, tableView)) {
			borderProperties = ((TableCell) ((TableRow) beltran.getTableRowList().get(r)).getTableCellList().get(c)).getTableCellProperties().getBottomLefttoTopRightBorderLineProperties();
			tlContext = null;
			if (borderProperties != null) {
				tlContext = borderProperties.getLineContext();
			}
			// hasAllBorders applies no header or first-column exclusion, so every scanned cell's
			// diagonal takes part in the match.
			if (hasAllBorders(beltran, tableView, tlContext, new BorderEdge[] { BorderEdge.BottomLeftToTopRight })) {

				borderMap.put(BorderType.DiagonalUpBorder, tlContext.copy());
			} else {
				borderMap.put(BorderType.DiagonalUpBorder, createDefaultLineContext());
			}
		} else {
			borderMap.put(BorderType.DiagonalUpBorder, null);
		}
	}

	/**
	 * The diagonal-down entry is sampled from cell (r, c). It needs every scanned cell's top-left
	 * to bottom-right line to match before the sample's copy is stored.
	 */
	static void putDiagonalDownBorder(Beltran beltran, BeltranTableView tableView, int r, int c, HashMap borderMap) {
		TableLineProperties borderProperties;
		TableLineContext tlContext;

		if (hasDiagonalDownBorder(beltran, tableView)) {
			borderProperties = ((TableCell) ((TableRow) beltran.getTableRowList().get(r)).getTableCellList().get(c)).getTableCellProperties().getTopLefttoBottomRightBorderLineProperties();
			tlContext = null;
			if (borderProperties != null) {
				tlContext = borderProperties.getLineContext();
			}

			if (hasAllBorders(beltran, tableView, tlContext, new BorderEdge[] { BorderEdge.TopLeftToBottomRight })) {

				borderMap.put(BorderType.DiagonalDownBorder, tlContext.copy());
			} else {
				borderMap.put(BorderType.DiagonalDownBorder, createDefaultLineContext());
			}
		} else {
			borderMap.put(BorderType.DiagonalDownBorder, null);
		}
	}

	/**
	 * The top entry is sampled from the top edge of cell (r, c) and checked against the top row of
	 * the scan area.
	 */
	static void putTopBorder(Beltran beltran, BeltranTableView tableView, int r, int c, HashMap borderMap) {
		TableLineProperties borderProperties;
		TableLineContext tlContext;

		if (hasTopBorder(beltran, tableView)) {
			borderProperties = ((TableCell) ((TableRow) beltran.getTableRowList().get(r)).getTableCellList().get(c)).getTableCellProperties().getTopBorderLineProperties();
			tlContext = null;
			if (borderProperties != null) {
				tlContext = borderProperties.getLineContext();
			}

			if (isTopBorderUniform(beltran, tableView, tlContext)) {

				borderMap.put(BorderType.TopBorder, tlContext.copy());
			} else {
				borderMap.put(BorderType.TopBorder, createDefaultLineContext());
			}
		} else {
			borderMap.put(BorderType.TopBorder, null);
		}
	}

	/**
	 * The left entry is sampled from the left edge of cell (r, c) and checked against the leftmost
	 * column of the scan area.
	 */
	static void putLeftBorder(Beltran beltran, BeltranTableView tableView, int r, int c, HashMap borderMap) {
		TableLineProperties borderProperties;
		TableLineContext tlContext;

		if (hasLeftBorder(beltran, tableView)) {
			borderProperties = ((TableCell) ((TableRow) beltran.getTableRowList().get(r)).getTableCellList().get(c)).getTableCellProperties().getLeftBorderLineProperties();
			tlContext = null;
			if (borderProperties != null) {
				tlContext = borderProperties.getLineContext();
			}

			if (isLeftBorderUniform(beltran, tableView, tlContext)) {

				borderMap.put(BorderType.LeftBorder, tlContext.copy());
			} else {
				borderMap.put(BorderType.LeftBorder, createDefaultLineContext());
			}
		} else {
			borderMap.put(BorderType.LeftBorder, null);
		}
	}

	/**
	 * The right entry is sampled from the last column of the span in row r.
	 */
	static void putRightBorder(Beltran beltran, BeltranTableView tableView, int r, int c, int colSpan, HashMap borderMap) {
		TableLineProperties borderProperties;
		TableLineContext tlContext;

		if (hasRightBorder(beltran, tableView)) {
			// For example, c = 1 and colSpan = 3 read column 3, the span's rightmost column.
			borderProperties = ((TableCell) ((TableRow) beltran.getTableRowList().get(r)).getTableCellList().get(c + colSpan - 1)).getTableCellProperties()
			    .getRightBorderLineProperties();
			tlContext = null;
			if (borderProperties != null) {
				tlContext = borderProperties.getLineContext();
			}

			if (isRightBorderUniform(beltran, tableView, tlContext)) {

				borderMap.put(BorderType.RightBorder, tlContext.copy());
			} else {
				borderMap.put(BorderType.RightBorder, createDefaultLineContext());
			}
		} else {
			borderMap.put(BorderType.RightBorder, null);
		}
	}

	/**
	 * The bottom entry is sampled from the bottom-right cell of the span and checked against the
	 * bottom row of the scan area.
	 */
	static void putBottomBorder(Beltran beltran, BeltranTableView tableView, int r, int c, int colSpan, int rowSpan, HashMap borderMap) {
		TableLineProperties borderProperties;
		TableLineContext tlContext;

		if (hasBottomBorder(beltran, tableView)) {
			// For example, r = 1, rowSpan = 2, c = 0 and colSpan = 3 read the bottom edge of the
			// cell at row 2, column 2.
			borderProperties = ((TableCell) ((TableRow) beltran.getTableRowList().get(r + rowSpan - 1)).getTableCellList().get(c + colSpan - 1)).getTableCellProperties()
			    .getBottomBorderLineProperties();
			tlContext = null;
			if (borderProperties != null) {
				tlContext = borderProperties.getLineContext();
			}

			if (isBottomBorderUniform(beltran, tableView, tlContext)) {

				borderMap.put(BorderType.BottomBorder, tlContext.copy());
			} else {
				borderMap.put(BorderType.BottomBorder, createDefaultLineContext());
			}
		} else {
			borderMap.put(BorderType.BottomBorder, null);
		}
	}

	/**
	 * Builds a new context on every call, so each map entry gets its own object. The null color,
	 * null dash style and zero width set here are the values stored for mixed edges.
	 */
	private static TableLineContext createDefaultLineContext() {
		TableLineContext defaultLineContext = new TableLineContext();
		defaultLineContext.setColor((Object) null);
		defaultLineContext.setDashStyle((STPresetLineDashVal) null);
		defaultLineContext.setWidth(0.0D);
		return defaultLineContext;
	}
}
