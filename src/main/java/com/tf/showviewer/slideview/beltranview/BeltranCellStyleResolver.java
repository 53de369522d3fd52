/*
 * Picks the style context for one table cell from the table's default style and the flags in its
 * table properties. resolveCellStyle checks edge columns, then edge rows, then banding, and falls
 * back to the whole-table style. The small position predicates compare row and column indexes
 * against the table's row and column counts. Subclasses supply paintCells and may override the
 * predicates or resolveStyle to change how cells are matched.
 */
package com.tf.showviewer.slideview.beltranview;

import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableProperties;
import com.tf.showviewer.doc.beltran.handler.TableStyleApplier;
import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;
import com.tf.showviewer.doc.beltran.style.template.DefaultTableStyle;

import java.awt.Graphics2D;
import java.awt.Point;

abstract class BeltranCellStyleResolver {

	public BeltranCellStyleResolver() {
	}

	public abstract void paintCells(Graphics2D g2d, BeltranTableView bView, Point rowSpan, int[] stripedRow, int[] pointX);

	/**
	 * Row checks run after column checks, so a cell that matches both ends with the row style. For
	 * example, the top-left cell with first row and first column both on gets First_Row. A null
	 * from an edge lookup lets banding and then Whole_Table apply.
	 */
	protected StyleContext resolveCellStyle(Beltran tableElement, int i, int colIdx) {
		StyleContext style = null;

		TableProperties tableProp = tableElement.getTableProperties();
		DefaultTableStyle tableStyle = TableStyleApplier.getTableStyle(tableElement);

		if (tableProp.isFirstColumn() && isLeftColumn(colIdx)) {
			style = resolveStyle(tableStyle, CellStyleType.First_Colume);
		} else if (tableProp.isLastColumn() && isRightColumn(tableElement, colIdx)) {
			style = resolveStyle(tableStyle, CellStyleType.Last_Colume);
		}

		if (tableProp.isFirstRow() && isTopRow(i)) {
			style = resolveStyle(tableStyle, CellStyleType.First_Row);
		} else if (tableProp.isLastRow() && isBottomRow(tableElement, i)) {
			style = resolveStyle(tableStyle, CellStyleType.Last_Row);
		}

		if (style == null) {
			if (tableProp.isBandedRows()) {
				CellStyleType tempStyle = CellStyleType.Band_1_Horizontal;
				// Adding one when there is no header row keeps the first visible row on Band_1.
				// With a header, i=1 gives 1 (Band_1) and i=2 gives 2 (Band_2); without one, i=0
				// gives 1 (Band_1).
				int id = tableProp.isFirstRow() ? i : i + 1;
				if (id % 2 == 0) {
					tempStyle = CellStyleType.Band_2_Horizontal;
				}
				style = resolveStyle(tableStyle, tempStyle);
			} else if (tableProp.isBandedColumns()) {
				CellStyleType tempStyle = CellStyleType.Band_1_Vertical;
				int id = tableProp.isFirstColumn() ? colIdx : colIdx + 1;
				if (id % 2 == 0) {
					tempStyle = CellStyleType.Band_2_Vertical;
				}
				style = resolveStyle(tableStyle, tempStyle);
			}

			// With both bandings on, odd-numbered columns replace the row band with
			// Band_1_Vertical, while even ones keep the row band.
			if (tableProp.isBandedRows() && tableProp.isBandedColumns()) {
				int id = tableProp.isFirstColumn() ? colIdx : colIdx + 1;
				if (id % 2 == 1) {
					style = resolveStyle(tableStyle, CellStyleType.Band_1_Vertical);
				}
			}
		}

		if (style == null) {
			style = resolveStyle(tableStyle, CellStyleType.Whole_Table);
		}

		return style;
	}
	
	/**
	 * Every lookup in resolveCellStyle goes through here, so an override changes all of them at
	 * once.
	 */
	protected StyleContext resolveStyle(DefaultTableStyle tableStyle, CellStyleType cellStyle) {
		return tableStyle.getStyleContext(cellStyle);
	}

	protected boolean isTopRow(int i) {
		return i == 0;
	}

	protected boolean isBottomRow(Beltran tableElement, int i) {
		return tableElement.getRowSize() - 1 == i;
	}

	protected boolean isLeftColumn(int colIdx) {
		return colIdx == 0;
	}

	protected boolean isRightColumn(Beltran tableElement, int colIdx) {
		return tableElement.getColumnSize() - 1 == colIdx;
	}

	/**
	 * True for the top-right corner cell and for the second cell of the top row.
	 */
	protected boolean isTopEdge(Beltran tableElement, int i, int colIdx) {
		return isTopRightCorner(tableElement, i, colIdx) || (i == 0 && colIdx == 1);
	}

	protected boolean isTopLeftCorner(Beltran tableElement, int i, int colIdx) {
		return i == 0 && colIdx == 0;
	}

	protected boolean isTopRightCorner(Beltran tableElement, int i, int colIdx) {
		return i == 0 && tableElement.getColumnSize() - 1 == colIdx;
	}

	protected boolean isBottomLeftCorner(Beltran tableElement, int i, int colIdx) {
		return i == tableElement.getRowSize() - 1 && colIdx == 0;
	}

	protected boolean isBottomRightCorner(Beltran tableElement, int i, int colIdx) {
		return i == tableElement.getRowSize() - 1 && tableElement.getColumnSize() - 1 == colIdx;
	}
}
