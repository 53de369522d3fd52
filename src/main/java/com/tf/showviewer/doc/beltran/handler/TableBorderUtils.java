/*
 * Edits and reads the borders of table cells. Each edit goes through per-edge TableLineProperties
 * that hold their own copy of the caller's TableLineContext. applyBorders and clearBorders keep a
 * shared edge consistent by also writing or clearing the facing edge of the adjacent cell, which
 * findNeighborCell locates. buildBorderMap picks a rectangle of cells and has the TableBorders put
 * methods record its border groups in a map. toBorderType and toBorderFlags translate between
 * BorderType values and power-of-two flag codes, and fillMergedBorders patches merged cells along
 * the table's outer rows and columns.
 */
package com.tf.showviewer.doc.beltran.handler;

import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableCellProperties;
import com.tf.showviewer.doc.beltran.TableElementList;
import com.tf.showviewer.doc.beltran.TableLineProperties;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.context.TableLineContext;
import com.tf.showviewer.slideview.beltranview.BeltranTableView;

import java.util.HashMap;

public class TableBorderUtils {

    /**
     * Each call builds a fresh TableLineProperties named after the edge and gives it its own copy
     * of context, so later changes to one cell's border reach neither other cells nor the caller's
     * context. A null context means no line context is set.
     */
    public static TableLineProperties createLineProperties(BorderEdge location, TableLineContext context) {
        TableLineProperties lineProp = new TableLineProperties(location.toString());

        if (context != null) {
            lineProp.setLineContext(context.copy());
        }

        return lineProp;
    }

    public static void applyCellBorders(TableCell tableCell, TableLineContext borderLineContext, BorderEdge[] borders) {
        TableCellProperties cellProp = tableCell.getTableCellProperties();
        applyBorderProperties(cellProp, borderLineContext, borders);
    }

    /**
     * Sets one edge per array entry on cellProp only, without touching neighboring cells. A
     * repeated edge ends with its last entry, and edges outside the six handled cases are skipped.
     */
    public static void applyBorderProperties(TableCellProperties cellProp, TableLineContext borderLineContext, BorderEdge[] borders) {
        for (BorderEdge border : borders) {
            TableLineProperties lineProp = createLineProperties(border, borderLineContext);

            switch (border) {
                case Right:
                    cellProp.setRightBorderLineProperties(lineProp);
                    break;
                case Left:
                    cellProp.setLeftBorderLineProperties(lineProp);
                    break;
                case Top:
                    cellProp.setTopBorderLineProperties(lineProp);
                    break;
                case Bottom:
                    cellProp.setBottomBorderLineProperties(lineProp);
                    break;
                case TopLeftToBottomRight:
                    cellProp.setTopLefttoBottomRightBorderLineProperties(lineProp);
                    break;
                case BottomLeftToTopRight:
                    cellProp.setBottomLefttoTopRightBorderLineProperties(lineProp);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clearing an outer edge also clears the facing edge of the adjacent cell (a cell's top and
     * the upper cell's bottom, and so on), since both describe the same line. Diagonals belong to
     * the cell alone. rowIndex and colIndex must address an existing cell.
     */
    public static void clearBorders(Beltran curBeltran, int rowIndex, int colIndex, BorderEdge[] borders) {
        TableRow tableRow = (TableRow) curBeltran.getTableRowList().get(rowIndex);
        TableCell tableCell = (TableCell) tableRow.getTableCellList().get(colIndex);

        for (BorderEdge border : borders) {
            switch (border) {
                case Top:
                    tableCell.getTableCellProperties().setTopBorderLineProperties(null);
                    TableCell topNeighborCell = findNeighborCell(curBeltran, rowIndex, colIndex, BorderEdge.Top);
                    if (topNeighborCell != null) {
                        topNeighborCell.getTableCellProperties().setBottomBorderLineProperties(null);
                    }
                    break;
                case Bottom:
                    tableCell.getTableCellProperties().setBottomBorderLineProperties(null);
                    TableCell bottomNeighborCell = findNeighborCell(curBeltran, rowIndex, colIndex, BorderEdge.Bottom);
                    if (bottomNeighborCell != null) {
                        bottomNeighborCell.getTableCellProperties().setTopBorderLineProperties(null);
                    }
                    break;
                case Right:
                    tableCell.getTableCellProperties().setRightBorderLineProperties(null);
                    TableCell rightNeighborCell = findNeighborCell(curBeltran, rowIndex, colIndex, BorderEdge.Right);
                    if (rightNeighborCell != null) {
                        rightNeighborCell.getTableCellProperties().setLeftBorderLineProperties(null);
                    }
                    break;
                case Left:
                    tableCell.getTableCellProperties().setLeftBorderLineProperties(null);
                    TableCell leftNeighborCell = findNeighborCell(curBeltran, rowIndex, colIndex, BorderEdge.Left);
                    if (leftNeighborCell != null) {
                        leftNeighborCell.getTableCellProperties().setRightBorderLineProperties(null);
                    }
                    break;
                case TopLeftToBottomRight:
                    tableCell.getTableCellProperties().setTopLefttoBottomRightBorderLineProperties(null);
                    break;
                case BottomLeftToTopRight:
                    tableCell.getTableCellProperties().setBottomLefttoTopRightBorderLineProperties(null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Mirror of clearBorders: each outer edge is set on the cell and, with a separate copy of
     * lineContext, on the facing edge of the adjacent cell. Diagonal edges are set only on the
     * cell itself.
     */
    public static void applyBorders(Beltran curBeltran, int rowIndex, int colIndex, TableLineContext lineContext,
            BorderEdge[] borders) {
        TableRow tableRow = (TableRow) curBeltran.getTableRowList().get(rowIndex);
        TableCell tableCell = (TableCell) tableRow.getTableCellList().get(colIndex);

        for (BorderEdge border : borders) {
            // Wrapping the edge in a one-element array reuses applyCellBorders for a single edge
            // per pass.
            applyCellBorders(tableCell, lineContext, new BorderEdge[] { border });
            TableCell neighborCell = null;
            switch (border) {
                case Top:
                    neighborCell = findNeighborCell(curBeltran, rowIndex, colIndex, BorderEdge.Top);
                    if (neighborCell != null) {
                        TableLineProperties lineProp = createLineProperties(BorderEdge.Bottom, lineContext);
                        neighborCell.getTableCellProperties().setBottomBorderLineProperties(lineProp);
                    }
                    break;
                case Bottom:
                    neighborCell = findNeighborCell(curBeltran, rowIndex, colIndex, BorderEdge.Bottom);
                    if (neighborCell != null) {
                        TableLineProperties lineProp = createLineProperties(BorderEdge.Top, lineContext);
                        neighborCell.getTableCellProperties().setTopBorderLineProperties(lineProp);
                    }
                    break;
                case Right:
                    neighborCell = findNeighborCell(curBeltran, rowIndex, colIndex, BorderEdge.Right);
                    if (neighborCell != null) {
                        TableLineProperties lineProp = createLineProperties(BorderEdge.Left, lineContext);
                        neighborCell.getTableCellProperties().setLeftBorderLineProperties(lineProp);
                    }
                    break;
                case Left:
                    neighborCell = findNeighborCell(curBeltran, rowIndex, colIndex, BorderEdge.Left);
                    if (neighborCell != null) {
                        TableLineProperties lineProp = createLineProperties(BorderEdge.Right, lineContext);
                        neighborCell.getTableCellProperties().setRightBorderLineProperties(lineProp);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns null when the edge lies on the table's boundary, checked against getRowSize and
     * getColumnSize. The neighbor is taken from the same column for Top and Bottom and the same
     * row for Left and Right, so every row must hold a cell at that index. Example: in a 3x3
     * table, cell (2,1) with Bottom gives null because 3 > 2, while Top gives the cell at (1,1).
     */
    private static TableCell findNeighborCell(Beltran curBeltran, int rowIndex, int colIndex, BorderEdge edge) {
        TableCell neighborCell = null;
        switch (edge) {
            case Top:
                if (rowIndex - 1 >= 0) {
                    TableRow tableRow = (TableRow) curBeltran.getTableRowList().get(rowIndex - 1);
                    neighborCell = (TableCell) tableRow.getTableCellList().get(colIndex);
                }
                break;
            case Bottom:
                if (rowIndex + 1 <= curBeltran.getRowSize().intValue() - 1) {
                    TableRow tableRow = (TableRow) curBeltran.getTableRowList().get(rowIndex + 1);
                    neighborCell = (TableCell) tableRow.getTableCellList().get(colIndex);
                }
                break;
            case Right:
                if (colIndex + 1 <= curBeltran.getColumnSize().intValue() - 1) {
                    TableRow tableRow = (TableRow) curBeltran.getTableRowList().get(rowIndex);
                    neighborCell = (TableCell) tableRow.getTableCellList().get(colIndex + 1);
                }
                break;
            case Left:
                if (colIndex - 1 >= 0) {
                    TableRow tableRow = (TableRow) curBeltran.getTableRowList().get(rowIndex);
                    neighborCell = (TableCell) tableRow.getTableCellList().get(colIndex - 1);
                }
                break;
            default:
                break;
        }

        return neighborCell;
    }

    /**
     * While a cell is being edited, the rectangle is the single cell at the view's last point,
     * with x read as the row and y as the column. Otherwise it is the bounding range of the
     * selection, or the whole table from (0,0) when the selection has no range.
     */
    public static HashMap buildBorderMap(Beltran curBeltran, BeltranTableView view) {
        HashMap borderMap = null;
        int startRow = 0;
        int startColumn = 0;
        int columnCount;
        int rowCount;
        if (view.getViewport().isEditing()) {
            startRow = view.getLastPoint().x;
            startColumn = view.getLastPoint().y;
            columnCount = 1;
            rowCount = 1;
        } else {
            CellRange range = CellRange.boundingRangeOfSelection(curBeltran);
            if (range.hasRange()) {
                startRow = range.getStartRow();
                startColumn = range.getStartColumn();
                columnCount = range.getColumnCount();
                rowCount = range.getRowCount();
            } else {
                columnCount = curBeltran.getColumnSize();
                rowCount = curBeltran.getRowSize();
            }
        }
        borderMap = new HashMap();
        // Each put call receives only the counts it uses. Top, left and the diagonals take just
        // the start cell, right and inside-horizontal take one count, and bottom and
        // inside-vertical take both.
        TableBorders.putTopBorder(curBeltran, view, startRow, startColumn, borderMap);
        TableBorders.putLeftBorder(curBeltran, view, startRow, startColumn, borderMap);
        TableBorders.putRightBorder(curBeltran, view, startRow, startColumn, columnCount, borderMap);
        TableBorders.putBottomBorder(curBeltran, view, startRow, startColumn, columnCount, rowCount, borderMap);
        TableBorders.putDiagonalUpBorder(curBeltran, view, startRow, startColumn, borderMap);
        TableBorders.putDiagonalDownBorder(curBeltran, view, startRow, startColumn, borderMap);
        TableBorders.putInsideHorizontalBorder(curBeltran, view, startRow, startColumn, rowCount, borderMap);
        TableBorders.putInsideVerticalBorder(curBeltran, view, startRow, startColumn, columnCount, rowCount, borderMap);
        return borderMap;
    }

    /**
     * Only the first flag decides the result, because every branch returns on the first pass of
     * the loop. An empty array gives AllBorders, an unknown code gives NoBorder, and a null
     * element throws on intValue. Example: {32, 16} gives LeftBorder.
     */
    public static BorderType toBorderType(Integer[] borderFlags) {
        for (Integer flag : borderFlags) {
            switch (flag.intValue()) {

            case 1:
                return BorderType.NoBorder;

            case 2:
                return BorderType.AllBorders;

            case 4:
                return BorderType.OutsideBorders;

            case 8:
                return BorderType.InsideBorders;

            case 16:
                return BorderType.TopBorder;

            case 128:
                return BorderType.BottomBorder;

            case 32:
                return BorderType.LeftBorder;

            case 64:
                return BorderType.RightBorder;

            case 256:
                return BorderType.InsideHorizontalBorder;

            case 512:
                return BorderType.InsideVerticalBorder;

            case 1024:
                return BorderType.DiagonalDownBorder;

            case 2048:
                return BorderType.DiagonalUpBorder;

            default:
                return BorderType.NoBorder;
            }
        }
        return BorderType.AllBorders;
    }

    /**
     * The inverse of toBorderType, again decided by the first element only. An empty array or an
     * unmatched type gives 1, the NoBorder code. Example: {TopBorder} gives 16, and toBorderType
     * on {16} gives TopBorder back.
     */
    public static int toBorderFlags(BorderType[] borderTypes) {
        for (BorderType borderType : borderTypes) {
            if (borderType.equals(BorderType.NoBorder)) {
                return 1;
            }
            if (borderType.equals(BorderType.AllBorders)) {
                return 2;
            }
            if (borderType.equals(BorderType.OutsideBorders)) {
                return 4;
            }
            if (borderType.equals(BorderType.InsideBorders)) {
                return 8;
            }
            if (borderType.equals(BorderType.TopBorder)) {
                return 16;
            }
            if (borderType.equals(BorderType.LeftBorder)) {
                return 32;
            }
            if (borderType.equals(BorderType.RightBorder)) {
                return 64;
            }
            if (borderType.equals(BorderType.BottomBorder)) {
                return 128;
            }
            if (borderType.equals(BorderType.InsideHorizontalBorder)) {
                return 256;
            }
            if (borderType.equals(BorderType.InsideVerticalBorder)) {
                return 512;
            }
            if (borderType.equals(BorderType.DiagonalDownBorder)) {
                return 1024;
            }
            if (borderType.equals(BorderType.DiagonalUpBorder)) {
                return 2048;
            }
            return 1;
        }
        return 1;
    }

    /**
     * Fills the missing borders of merged cells on the table's boundary with a copy of the borders of the
     * preceding cell.
     */
    public static void fillMergedBorders(Beltran curBeltran) {
        // Relies on horizontally merged cells never sitting in column 0 and vertically merged
        // cells never in row 0, because their borders are copied from column j-1 or row i-1.
        TableElementList tableRowList = curBeltran.getTableRowList();
        // Process the first row.
        TableElementList tableCellList_first = ((TableRow) tableRowList.get(0)).getTableCellList();
        // Uses getColumnSize as the width of every row, so each row must hold at least that many
        // cells.
        for (int j = 0; j < curBeltran.getColumnSize(); j++) {
            TableCell tableCell = (TableCell) tableCellList_first.get(j);
            // Columns are visited left to right, so a run of merged cells fills in as a chain. If
            // cells 1 and 2 are both horizontally merged, cell 1 copies cell 0's top border and
            // cell 2 then copies cell 1's new copy.
            if (tableCell.isHorizontalMerge()) {
                // Top
                if (tableCell.getTableCellProperties().getTopBorderLineProperties() == null) {
                    final TableLineProperties borderLineProperties_top = ((TableCell) tableCellList_first.get(j - 1))
                            .getTableCellProperties().getTopBorderLineProperties();
                    if (borderLineProperties_top != null) {
                        // copyElement gives the merged cell its own border object instead of
                        // sharing the neighbor's.
                        TableLineProperties lineProperties_top = (TableLineProperties) borderLineProperties_top.copyElement();
                        tableCell.getTableCellProperties().setTopBorderLineProperties(lineProperties_top);
                    }
                }
                // Right
                if (tableCell.getTableCellProperties().getRightBorderLineProperties() == null) {
                    final TableLineProperties borderLineProperties_right = ((TableCell) tableCellList_first.get(j - 1))
                            .getTableCellProperties().getRightBorderLineProperties();
                    if (borderLineProperties_right != null) {
                        TableLineProperties lineProperties_right = (TableLineProperties) borderLineProperties_right.copyElement();
                        tableCell.getTableCellProperties().setRightBorderLineProperties(lineProperties_right);
                    }
                }
            }
        }
        // Process the last row.
        TableElementList tableCellList_last = ((TableRow) tableRowList.get(tableRowList.size() - 1)).getTableCellList();
        // Same copying as the first row, plus the bottom edge. Each edge is filled only while it
        // is still null, so in a one-row table, which passes through both loops, no edge is set
        // twice.
        for (int j = 0; j < curBeltran.getColumnSize(); j++) {
            TableCell tableCell = (TableCell) tableCellList_last.get(j);
            if (tableCell.isHorizontalMerge()) {
                // Top
                if (tableCell.getTableCellProperties().getTopBorderLineProperties() == null) {
                    final TableLineProperties borderLineProperties_top = ((TableCell) tableCellList_last.get(j - 1))
                            .getTableCellProperties().getTopBorderLineProperties();
                    if (borderLineProperties_top != null) {
                        TableLineProperties lineProperties_top = (TableLineProperties) borderLineProperties_top.copyElement();
                        tableCell.getTableCellProperties().setTopBorderLineProperties(lineProperties_top);
                    }
                }
                // Bottom
                if (tableCell.getTableCellProperties().getBottomBorderLineProperties() == null) {
                    final TableLineProperties borderLineProperties_bottom = ((TableCell) tableCellList_last.get(j - 1))
                            .getTableCellProperties().getBottomBorderLineProperties();
                    if (borderLineProperties_bottom != null) {
                        TableLineProperties lineProperties_bottom = (TableLineProperties) borderLineProperties_bottom.copyElement();
                        tableCell.getTableCellProperties().setBottomBorderLineProperties(lineProperties_bottom);
                    }
                }
                // Right
                if (tableCell.getTableCellProperties().getRightBorderLineProperties() == null) {
                    final TableLineProperties borderLineProperties_right = ((TableCell) tableCellList_last.get(j - 1))
                            .getTableCellProperties().getRightBorderLineProperties();
                    if (borderLineProperties_right != null) {
                        TableLineProperties lineProperties_right = (TableLineProperties) borderLineProperties_right.copyElement();
                        tableCell.getTableCellProperties().setRightBorderLineProperties(lineProperties_right);
                    }
                }
            }
        }

        // Process the first cell and the last cell of each row.
        for (int i = 0; i < tableRowList.size(); i++) {
            // Rows are visited top to bottom, so vertical runs also fill in as a chain. If rows 1
            // and 2 both have a vertically merged first cell, row 1 copies row 0's left border and
            // row 2 then copies row 1's copy.
            TableElementList tableCellList = ((TableRow) tableRowList.get(i)).getTableCellList();
            // first cell
            TableCell tableCell = (TableCell) tableCellList.get(0);
            if (tableCell.isVerticalMerge()) {
                // Left
                if (tableCell.getTableCellProperties().getLeftBorderLineProperties() == null) {
                    final TableLineProperties borderLineProperties_left = ((TableCell) ((TableRow) tableRowList.get(i - 1))
                            .getTableCellList().get(0)).getTableCellProperties().getLeftBorderLineProperties();
                    if (borderLineProperties_left != null) {
                        TableLineProperties lineProperties_left = (TableLineProperties) borderLineProperties_left.copyElement();
                        tableCell.getTableCellProperties().setLeftBorderLineProperties(lineProperties_left);
                    }
                }
            }
            // last cell
            tableCell = (TableCell) tableCellList.get(tableCellList.size() - 1);
            // The last cell's index comes from this row's list size and is reused for the row
            // above, so both rows must have the same number of cells.
            if (tableCell.isVerticalMerge()) {
                // Right
                if (tableCell.getTableCellProperties().getRightBorderLineProperties() == null) {
                    final TableLineProperties borderLineProperties_right = ((TableCell) ((TableRow) tableRowList.get(i - 1))
                            .getTableCellList().get(tableCellList.size() - 1)).getTableCellProperties()
                            .getRightBorderLineProperties();
                    if (borderLineProperties_right != null) {
                        TableLineProperties lineProperties_right = (TableLineProperties) borderLineProperties_right.copyElement();
                        tableCell.getTableCellProperties().setRightBorderLineProperties(lineProperties_right);
                    }
                }
            }
        }
    }
}
