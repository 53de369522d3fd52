/*
 * Sets the selected flag on a table's cells by whole rows, whole columns, point lists, single
 * cells or all cells, or by growing and shrinking a range with the arrow keys. Index pairs and
 * Points are read as (row, column). setCellSelected is the merge-aware path: it asks
 * CellRange.rangeAt for the merged block around a cell and sets every cell in it.
 * setCellsSelected, toggleCell and extendSelectionByKey all go through setCellSelected. selectRows
 * also marks the anchor above any vertically merged cell it selects. selectColumns marks the
 * anchor to the left of a horizontal continuation in the first selected column.
 */
package com.tf.showviewer.doc.beltran.handler;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableElementList;
import com.tf.showviewer.doc.beltran.TableRow;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TableSelector {

    private Beltran table;

    public TableSelector(Beltran table) {
        this.table = table;
    }

    /**
     * 표 전체에서 행을 기준으로 셀을 선택한다.
     */
    public void selectRows(int fromIndex, int toIndex)  {
        // Throws IllegalArgumentException when fromIndex is negative or toIndex is past the last
        // row; the two indices may come in either order.
        if (fromIndex < 0 || toIndex >= table.getRowSize()) {
            throw new IllegalArgumentException();
        }

        TableElementList rows = table.getTableRowList();
        int begin, end;
        if (fromIndex > toIndex) {
            begin = toIndex;
            end = fromIndex;
        } else {
            begin = fromIndex;
            end = toIndex;
        }

        // Selects every cell of each row in the inclusive range begin to end.
        for (int y = begin; y <= end; y ++) {
            TableElementList cells = ((TableRow) rows.get(y)).getTableCellList();
            for (int x = 0; x < cells.size(); x ++) {
                TableCell current = ((TableCell) cells.get(x));
                if (!current.isSelected()) {
                    current.setSelected(true);
                }

                // The anchor of a vertical continuation lies above it. The walk goes up the same
                // column, passing over cells without a row span, until it finds and selects a cell
                // with rowSpan above 1 or has checked row 0.
                if (current.isVerticalMerge()) {
                    int vy = y - 1;
                    while (true) {
                        if (vy < 0) {
                            break;
                        }
                        TableCell falseTableCell = (TableCell) (((TableRow) rows.get(vy))).getTableCellList().get(x);
                        if (falseTableCell.getRowSpan() > 1) {
                            if (!falseTableCell.isSelected()) {
                                falseTableCell.setSelected(true);
                            }
                            break;
                        }
                        vy--;
                    }
                }
            }
        }
    }

    /**
     * 표 전체에서 열을 기준으로 셀을 선택한다.
     */
    public void selectColumns(
            int from,
            int to)
    {
        // Throws IllegalArgumentException when from is negative or to is past the last column; the
        // order of the pair is normalised below.
        if (from < 0 || to >= table.getColumnSize()) {
            throw new IllegalArgumentException();
        }

        int begin, end;
        if (from > to) {
            begin = to;
            end = from;
        } else {
            begin = from;
            end = to;
        }
        System.err.println("from : " + from);
        System.err.println("to   : " + to);

        TableElementList tableRowList = table.getTableRowList();
        // Each row is indexed from begin to end inclusive, so every row needs at least end + 1
        // cells.
        for (int i = 0; i < tableRowList.size(); i++) {

            TableElementList tableCellList = ((TableRow) tableRowList.get(i)).getTableCellList();

            for (int j = begin; j <= end; j ++) {
                TableCell tableCell = ((TableCell) tableCellList.get(j));
                if (!tableCell.isSelected()) {
                    tableCell.setSelected(true);
                }
                // Only the first selected column is checked for a horizontal continuation whose
                // anchor lies to the left of the range.
                if (j != begin) {
                    continue;
                }
                if (!tableCell.isHorizontalMerge()) {
                    continue;
                }

                // Walks left until a cell with gridSpan above 1 is found and selected. Starting at
                // column 0, or reaching column 0 without finding one, logs a debug message
                // instead.
                int k = j - 1;
                while (true) {
                    if (k < 0) {
                        DebugLog.debug(DebugCategory.SHOW, "Current table has wrong element.. (operation type : multi selection from " + from + " to " + to + ")");
                        break;
                    }
                    TableCell checkA = (TableCell) tableCellList.get(k);
                    int gridSpan = checkA.getGridSpan();
                    if (gridSpan > 1) {
                        if (!checkA.isSelected()) {
                            checkA.setSelected(true);
                        }
                        break;
                    }
                    if (k == 0) {
                        DebugLog.debug(DebugCategory.SHOW, "Current table has wrong element.. (operation type : multi selection from " + from + " to " + to + ")");
                        break;
                    }
                    k--;
                }
            }

        }
    }

    /**
     * Sets only the listed cells, each Point read as (row, column), without widening to merged
     * blocks.
     */
    public void selectCells(List pointList, boolean isColumn) {
        Iterator iterator = pointList.iterator();
        while (iterator.hasNext()) {
            Point point = (Point) iterator.next();
            TableCell curr = ((TableCell) (((TableRow) (table.getTableRowList().get(point.x)))
                    .getTableCellList().get(point.y)));
            if (!curr.isSelected()) {
                curr.setSelected(true);
            }
        }
    }

    /**
     * Unlike selectCells, each point goes through setCellSelected, so its whole merged block takes
     * the new state.
     */
    public void setCellsSelected(List pointList, boolean selected) {
        Iterator iterator = pointList.iterator();
        while (iterator.hasNext()) {
            Point point = (Point) iterator.next();
            setCellSelected(point.x, point.y, selected);
        }
    }

    /**
     * x is the row and y the column; flips the cell's current state and applies it to its whole
     * merged block.
     */
    public void toggleCell(int x, int y) {
        TableRow row = (TableRow) (table.getTableRowList().get(x));
        TableCell cell = ((TableCell) (row.getTableCellList().get(y)));
        setCellSelected(x, y, !cell.isSelected().booleanValue());
    }

    public void setCellSelected(int x, int y, boolean selected){
        TableRow row = (TableRow) (table.getTableRowList().get(x));
        TableCell cell = ((TableCell) (row.getTableCellList().get(y)));
        boolean cellSelected = cell.isSelected().booleanValue();
        // A cell already in the wanted state returns early, and the rest of its merged block is
        // left as it is.
        if(cellSelected == selected) {
            return;
        }
        // rangeAt covers the merged block that holds the cell, so setting a continuation cell also
        // sets its anchor and the other cells of the block.
        CellRange range = CellRange.rangeAt(table, x, y);
        Iterator i = range.getSelectedCells().iterator();
        while (i.hasNext()) {
            TableCell child = (TableCell) i.next();
            if (child.isSelected().booleanValue() != selected) {
                child.setSelected(selected);
            }
        }
    }

    /**
     * Marks every cell of every row as selected, ignoring merges, since all cells are covered.
     */
    public static void selectAll(Beltran table) {
        TableElementList rows = table.getTableRowList();
        Iterator i = rows.iterator();
        while (i.hasNext()) {
            TableRow row = (TableRow)i.next();
            TableElementList cells = row.getTableCellList();
            Iterator k = cells.iterator();
            while (k.hasNext()) {
                TableCell col = (TableCell)k.next();
                if (!col.isSelected()) {
                    col.setSelected(true);
                }
            }
        }
    }

    /**
     * Unselects every cell of every row.
     */
    public static void clearSelection(Beltran table) {
        TableElementList rows = table.getTableRowList();
        Iterator i = rows.iterator();
        while (i.hasNext()) {
            TableRow row = (TableRow)i.next();
            TableElementList cells = row.getTableCellList();
            Iterator k = cells.iterator();
            while (k.hasNext()) {
                TableCell col = (TableCell)k.next();
                if (col.isSelected()) {
                    col.setSelected(false);
                }
            }
        }
    }

    /**
     * 방향키에 따라 현재 선택 영역을 한 칸 늘리거나 줄여서 다시 선택한다.
     */
    public static void extendSelectionByKey(Beltran table, CellRange range, int keyCode, Point focusedPos) {
        // focusedPos is the fixed corner, given as (row, column). The rectangle grows away from it
        // when it sits on the near edge and shrinks toward it otherwise. points collects the new
        // rectangle's cells.
        ArrayList points = new ArrayList();
        switch(keyCode) {
        case KeyEvent.VK_DOWN:
            // Focus on the top row extends one row down. For example, start row 2 with 2 rows and
            // focus on row 2 in a 10-row table gives rows 2 to 4. With focus on row 3, the else
            // branch keeps only row 3.
            if (focusedPos.x == range.getStartRow()) {
                // Returns with the selection unchanged when the bottom edge is already the table's
                // last row.
                if (focusedPos.x + range.getRowCount() == table.getRowSize()) {
                    return;
                }

                for (int x = range.getStartRow(); x <= range.getStartRow() + range.getRowCount(); x ++) {
                    for (int y = range.getStartColumn(); y < range.getStartColumn() + range.getColumnCount(); y ++) {
                        points.add(new Point(x, y));
                    }
                }
            } else {
                for (int x = range.getStartRow() + 1; x < range.getStartRow() + range.getRowCount(); x ++) {
                    for (int y = range.getStartColumn(); y < range.getStartColumn() + range.getColumnCount(); y ++) {
                        points.add(new Point(x, y));
                    }
                }
            }
            break;

        case KeyEvent.VK_UP:
            // Mirror of VK_DOWN: focus on the bottom row adds the row above unless the top is row
            // 0, and otherwise the bottom row is dropped.
            if (focusedPos.x == range.getStartRow() + range.getRowCount() - 1) {
                if (focusedPos.x - range.getRowCount() + 1 == 0) {
                    return;
                }

                for (int x = range.getStartRow() - 1; x < range.getStartRow() + range.getRowCount(); x ++) {
                    for (int y = range.getStartColumn(); y < range.getStartColumn() + range.getColumnCount(); y ++) {
                        points.add(new Point(x, y));
                    }
                }
            } else {
                for (int x = range.getStartRow(); x < range.getStartRow() + range.getRowCount() - 1; x ++) {
                    for (int y = range.getStartColumn(); y < range.getStartColumn() + range.getColumnCount(); y ++) {
                        points.add(new Point(x, y));
                    }
                }
            }
            break;

        case KeyEvent.VK_RIGHT:
            // Focus on the left column widens one column right. focusedPos.y equals the start
            // column here, so the loop runs from start to start + count inclusive, unless the
            // right edge already meets the table's last column.
            if (focusedPos.y == range.getStartColumn()) {
                if (focusedPos.y + range.getColumnCount() == table.getColumnSize()) {
                    return;
                }

                for (int x = range.getStartRow(); x < range.getStartRow() + range.getRowCount(); x ++) {
                    for (int y = focusedPos.y; y <= focusedPos.y + range.getColumnCount(); y ++) {
                        points.add(new Point(x, y));
                    }
                }
            } else {
                for (int x = range.getStartRow(); x < range.getStartRow() + range.getRowCount(); x ++) {
                    for (int y = range.getStartColumn() + 1; y < range.getStartColumn() + range.getColumnCount(); y ++) {
                        points.add(new Point(x, y));
                    }
                }
            }
            break;

        case KeyEvent.VK_LEFT:
            // Mirror of VK_RIGHT: focus on the right column adds the column to the left unless the
            // left edge is column 0, and otherwise the right column is dropped.
            if (focusedPos.y == range.getStartColumn() + range.getColumnCount() - 1) {
                if (focusedPos.y - range.getColumnCount() + 1 == 0) {
                    return;
                }

                for (int x = range.getStartRow(); x < range.getStartRow() + range.getRowCount(); x ++) {
                    for (int y = range.getStartColumn() - 1; y < range.getStartColumn() + range.getColumnCount(); y ++) {
                        points.add(new Point(x, y));
                    }
                }
            } else {
                for (int x = range.getStartRow(); x < range.getStartRow() + range.getRowCount(); x ++) {
                    for (int y = range.getStartColumn(); y < range.getStartColumn() + range.getColumnCount() - 1; y ++) {
                        points.add(new Point(x, y));
                    }
                }
            }
            break;
        // Any other key leaves points empty, so the method ends with no cell selected.
        default:
            break;
        }
        // The old selection is cleared first so that a shrinking move drops the removed row or
        // column. setCellsSelected then reselects each point together with its merged block.
        clearSelection(table);
        TableSelector selector = new TableSelector(table);
        selector.setCellsSelected(points, true);
    }


}
