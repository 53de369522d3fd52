/*
 * Lays out a table's cells as rectangles and resizes the table model. The constructor measures
 * each row, taking the larger of its stored height and the heights the view reports for cell
 * contents, and stores one rectangle per cell in row-major order relative to the table origin.
 * computeCellBounds reads those rectangles, optionally unions the cells of a merge, and shifts the
 * result by the layout bounds, and findCellAt hit-tests against that result. Positions are Points
 * whose x is the row and y the column. The static helpers rewrite grid column widths and row
 * heights and then set new table bounds; they do not rebuild an existing layout's cell rectangles.
 */
package com.tf.showviewer.doc.beltran.handler;

import com.tf.drawing.RectHolder;
import com.tf.drawing.ViewSelectionState;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableElementList;
import com.tf.showviewer.doc.beltran.TableGrid;
import com.tf.showviewer.doc.beltran.TableGridColumn;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.simpletype.STCoordinate;
import com.tf.showviewer.slideview.beltranview.BeltranTableView;
import com.tf.showviewer.text.CellFormat;
import com.tf.showviewer.text.StyledTextDocument;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

public class TableLayout {
    private Beltran table;
    /**
     * Taken from the table's bounds at construction; buildCellBounds replaces its height with the
     * laid-out total, and its x/y are the offset added to every cell rectangle.
     */
    private RectHolder bounds;
    /**
     * One RectHolder per cell, row-major and relative to the table origin; the entry for (row,
     * col) sits at cellIndex(table, row, col), which lines up only when every row holds
     * getColumnSize() cells.
     */
    private ArrayList cellBounds;
    /**
     * Supplies the rendered cell views whose heights can enlarge rows.
     */
    private BeltranTableView view;

    public TableLayout(Beltran beltran, BeltranTableView view) {
        this.cellBounds = new ArrayList();
        this.table = beltran;
        this.bounds = (RectHolder)((RectHolder)beltran.getBounds()).clone();
        this.view = view;
        // Runs after table, bounds and view are set, because row heights read the view and the
        // total height is written into bounds.
        this.init();
    }

    public RectHolder getBounds() {
        return this.bounds;
    }

    public void setBounds(RectHolder rect) {
        this.bounds = rect;
    }

    @Deprecated
    public ArrayList getCellBounds() {
        return this.cellBounds;
    }

    // if the cell is not found, the returned row index is one past the last row
    public static Point findCellPosition(Beltran table, TableCell targetCell) {
        int rowIndex = -1;
        int colIndex = -1;
        TableElementList rowList = table.getTableRowList();
        TableCell foundCell = null;

        TableElementList cellList;
        for(rowIndex = 0; rowIndex < rowList.size(); ++rowIndex) {
            TableRow row = (TableRow)rowList.get(rowIndex);
            cellList = row.getTableCellList();

            for(colIndex = 0; colIndex < cellList.size(); ++colIndex) {
                TableCell cell = (TableCell)cellList.get(colIndex);
                if(targetCell.equals(cell)) {
                    foundCell = cell;
                    break;
                }
            }

            if(foundCell != null) {
                break;
            }
        }

        return rowIndex > -1 && colIndex > -1?new Point(rowIndex, colIndex):null;
    }

    /**
     * Same search as findCellPosition, but it matches the cell whose text body's default styled
     * document equals doc; a miss gives the same past-the-end point, and null only for a table
     * with no rows.
     */
    public static Point findPositionByDocument(Beltran table, StyledTextDocument doc) {
        int rowIndex = -1;
        int colIndex = -1;
        boolean searching = true;
        TableElementList rowList = table.getTableRowList();

        TableElementList cellList;
        for(rowIndex = 0; rowIndex < rowList.size(); ++rowIndex) {
            TableRow row = (TableRow)rowList.get(rowIndex);
            cellList = row.getTableCellList();

            for(colIndex = 0; colIndex < cellList.size(); ++colIndex) {
                TableCell cell = (TableCell)cellList.get(colIndex);
                if(cell.getTextBody().getDefaultStyledDocument().equals(doc)) {
                    searching = false;
                    break;
                }
            }

            if(!searching) {
                break;
            }
        }

        return rowIndex > -1 && colIndex > -1?new Point(rowIndex, colIndex):null;
    }

    /**
     * Hit-tests in the same coordinates as computeCellBounds, with the table offset included, and
     * returns Point(row, column) of the first cell in row-major order that contains the point.
     * Edges are inclusive, so a point on a shared border goes to the upper or left cell. With
     * doMergeChk, merged cells are tested by their full union.
     */
    public Point findCellAt(Point point, boolean doMergeChk) {
        Point hitPoint = null;
        TableElementList rowList = this.table.getTableRowList();

        search:
        for(int rowIndex = 0; rowIndex < rowList.size(); ++rowIndex) {
            TableRow row = (TableRow)rowList.get(rowIndex);
            TableElementList cellList = row.getTableCellList();

            for(int colIndex = 0; colIndex < cellList.size(); ++colIndex) {
                TableCell cell = (TableCell)cellList.get(colIndex);
                RectHolder rect = this.computeCellBounds(cell, rowIndex, colIndex, doMergeChk);
                Rectangle r = rect.getRectangle();
                if(r.x <= point.x && r.y <= point.y && r.x + r.width >= point.x && r.y + r.height >= point.y) {
                    hitPoint = new Point(rowIndex, colIndex);
                    break search;
                }
            }
        }

        if(hitPoint == null) {
            // nudge a point lying on the table edge inwards and try again
            hitPoint = point.getLocation();
            // Example: for a table at x=100 with width 200, a point at x=102 moves to 107 and one
            // at x=298 moves to 293; a point more than 5 inside an edge stays put on that axis.
            int margin = 5;
            RectHolder tableBounds = this.getBounds();
            Rectangle tableRect = tableBounds.getRectangle();
            if(hitPoint.x < tableRect.x + margin) {
                hitPoint.x += margin;
            } else if(hitPoint.x > tableRect.x + tableRect.width - margin) {
                hitPoint.x -= margin;
            }

            if(hitPoint.y < tableRect.y + margin) {
                hitPoint.y += margin;
            } else if(hitPoint.y > tableRect.y + tableRect.height - margin) {
                hitPoint.y -= margin;
            }

            // A point that no nudge moves lies in no cell.
            hitPoint = hitPoint.equals(point)?null:this.findCellAt(hitPoint, doMergeChk);
        }

        return hitPoint;
    }

    /**
     * Starts from the stored rectangle of (row, col) and, when considerMergeCell is set, grows it
     * with Rectangle.add to cover the merge, first vertically and then horizontally, before
     * offsetting by the layout bounds. Example: column 0 has rowSpan 2 at row 0 and a
     * vertical-merge cell at row 1; for row 1 the upward walk stops at row 0 and adds its
     * rectangle, and the downward pass adds row 1 and stops at row 2, giving the union of rows 0
     * and 1.
     */
    public RectHolder computeCellBounds(TableCell cell, int row, int col, boolean considerMergeCell) {
        TableCell tempCell = cell;
        int rowIndex = row;
        int colIndex = col;
        int index = cellIndex(this.table, rowIndex, colIndex);
        RectHolder holder = (RectHolder)this.cellBounds.get(index);
        Rectangle r = holder.getRectangle();
        if(considerMergeCell) {
            if(tempCell.isVerticalMerge()) {
                TableElementList rowList = this.table.getTableRowList();

                // walk up to the cell that starts the vertical merge
                while(true) {
                    TableRow tRow = (TableRow)rowList.get(rowIndex);
                    tempCell = (TableCell)tRow.getTableCellList().get(colIndex);
                    // A rowSpan over 1 marks the merge start; if none is found by row 0, the walk
                    // stops there without adding anything and rowIndex ends at 0.
                    if(tempCell.getRowSpan().intValue() > 1) {
                        holder = (RectHolder)this.cellBounds.get(cellIndex(this.table, rowIndex, colIndex));
                        r.add(holder.getRectangle());
                        break;
                    }

                    if(rowIndex == 0) {
                        break;
                    }

                    --rowIndex;
                }
            }

            // Tests the rowSpan of the merge start cell and starts below rowIndex, which the upward
            // walk may have moved. The pass extends down through consecutive vertical-merge
            // continuation cells.
            if(tempCell.getRowSpan().intValue() > 1) {
                TableElementList rowList = this.table.getTableRowList();

                for(int mergedRow = rowIndex + 1; mergedRow < rowList.size(); ++mergedRow) {
                    TableRow tRow = (TableRow)rowList.get(mergedRow);
                    tempCell = (TableCell)tRow.getTableCellList().get(colIndex);
                    if(!tempCell.isVerticalMerge()) {
                        break;
                    }

                    holder = (RectHolder)this.cellBounds.get(cellIndex(this.table, mergedRow, colIndex));
                    r.add(holder.getRectangle());
                }
            }

            // Read at rowIndex, which after the upward walk is the merge start row, so the
            // horizontal check applies to that row and not necessarily to the requested one.
            TableCell rowCell = (TableCell)((TableRow)this.table.getTableRowList().get(rowIndex)).getTableCellList().get(colIndex);
            if(rowCell.isHorizontalMerge()) {
                TableElementList cellList = ((TableRow)this.table.getTableRowList().get(rowIndex)).getTableCellList();

                // walk left to the cell that starts the horizontal merge
                while(true) {
                    // A gridSpan over 1 marks the cell that starts the horizontal merge; stopping
                    // at column 0 adds nothing.
                    if(((TableCell)cellList.get(colIndex)).getGridSpan().intValue() > 1) {
                        holder = (RectHolder)this.cellBounds.get(cellIndex(this.table, rowIndex, colIndex));
                        r.add(holder.getRectangle());
                        break;
                    }

                    if(colIndex == 0) {
                        break;
                    }

                    --colIndex;
                }
            }

            // The rightward extension runs only when the cell passed in has gridSpan over 1, and
            // it begins after colIndex, which is the merge start column if the left walk ran.
            if(cell.getGridSpan().intValue() > 1) {
                TableElementList cellList = ((TableRow)this.table.getTableRowList().get(rowIndex)).getTableCellList();

                for(int mergedCol = colIndex + 1; mergedCol < cellList.size()
                        && ((TableCell)cellList.get(mergedCol)).isHorizontalMerge(); ++mergedCol) {
                    holder = (RectHolder)this.cellBounds.get(cellIndex(this.table, rowIndex, mergedCol));
                    r.add(holder.getRectangle());
                }
            }
        }

        // Stored rectangles are relative to the table origin; adding the layout bounds position
        // gives the coordinates findCellAt compares against.
        r.x += this.bounds.getX();
        r.y += this.bounds.getY();
        return new RectHolder(r);
    }

    /**
     * Looks up the cell at (row, col) and delegates; both indices must be within the row and cell
     * lists.
     */
    public RectHolder getCellBoundsAt(int row, int col, boolean considerMergeCell) {
        TableElementList rowList = this.table.getTableRowList();
        TableRow tRow = (TableRow)rowList.get(row);
        TableCell tCell = (TableCell)tRow.getTableCellList().get(col);
        return this.computeCellBounds(tCell, row, col, considerMergeCell);
    }

    /**
     * Returns null when the cell is not in the table, which shows as a row index equal to the row
     * count, or when the position falls outside getRowSize()/getColumnSize().
     */
    public RectHolder getCellBounds(TableCell cell, boolean considerMergeCell) {
        RectHolder bounds = null;
        Point pt = findCellPosition(this.table, cell);
        if(pt != null && pt.x < this.table.getRowSize().intValue() && pt.y < this.table.getColumnSize().intValue()) {
            bounds = this.computeCellBounds(cell, pt.x, pt.y, considerMergeCell);
        }

        return bounds;
    }

    private void init() {
        this.buildCellBounds();
    }

    /**
     * Walks the rows top to bottom with one running rectangle. Each row's height comes from
     * computeRowHeight, and each cell takes the width of the grid column with the same index. x
     * advances by that width and resets to 0 for each row, while y advances by the row height.
     * Example: columns 100 and 200 with row heights 30 and 40 give (0,0,100,30), (100,0,200,30),
     * (0,30,100,40), (100,30,200,40) and a total height of 70.
     */
    private void buildCellBounds() {
        Long totalHeight = Long.valueOf(0L);
        RectHolder vCellBound = new RectHolder(new Rectangle(0, 0, 0, 0));
        TableElementList rowList = this.table.getTableRowList();

        for(int rowIndex = 0; rowIndex < rowList.size(); ++rowIndex) {
            TableRow row = (TableRow)rowList.get(rowIndex);
            Long rh = this.computeRowHeight(rowIndex);
            vCellBound.setHeight(rh.intValue());
            TableElementList cellList = row.getTableCellList();

            for(int colIndex = 0; colIndex < cellList.size(); ++colIndex) {
                TableGridColumn gc = (TableGridColumn)this.table.getTableGrid().getGridColumnList().get(colIndex);
                Long w = gc.getWidth().getValue();
                vCellBound.setWidth(w.intValue());
                this.cellBounds.add(new RectHolder(vCellBound.getRectangle()));
                vCellBound.setX(vCellBound.getX() + w.intValue());
            }

            vCellBound.setY(vCellBound.getY() + rh.intValue());
            vCellBound.setX(0);
            totalHeight = Long.valueOf(totalHeight.longValue() + rh.longValue());
        }

        // Only the height of bounds changes; its width, x and y stay as taken from the table.
        this.bounds.setHeight(totalHeight.intValue());
    }

    /**
     * Begins with the row's stored height and raises it for two kinds of cell. A plain cell
     * (rowSpan at most 1, not a horizontal-merge continuation) raises it to its view height. The
     * last continuation cell of a vertical merge raises it by whatever height the merge still
     * lacks. Merge start cells and other continuation cells do not affect it, and the merge start
     * row is recomputed through recursion.
     */
    private Long computeRowHeight(int rowIndex) {
        Long h = Long.valueOf(0L);
        TableElementList rows = this.table.getTableRowList();
        TableRow row = (TableRow)rows.get(rowIndex);
        TableElementList cells = row.getTableCellList();
        Long rh = row.getRowHeight().getValue();

        for(int colIndex = 0; colIndex < cells.size(); ++colIndex) {
            TableCell cell = (TableCell)cells.get(colIndex);
            if(cell.isVerticalMerge()) {
                if(this.isVerticalMergeEnd(rows, rowIndex, colIndex)) {
                    // height the merged cell still needs beyond the rows it already spans
                    Integer sRow = this.findMergeStartRow(rows, rowIndex, colIndex);
                    h = Long.valueOf(this.getCellHeight(sRow.intValue(), colIndex).longValue() - this.computeRowHeight(sRow.intValue()).longValue());

                    // Subtracts the stored heights of rows strictly between the start row and this
                    // one. Example: a merge starting at row 1 with content 120 high, row 1
                    // computed at 40, row 2 stored at 30, current row 3: h = 120 - 40 - 30 = 50,
                    // which replaces a stored height of 20.
                    for(int mergedRow = sRow.intValue(); mergedRow < rowIndex - 1; ++mergedRow) {
                        TableRow spannedRow = (TableRow)rows.get(mergedRow + 1);
                        h = Long.valueOf(h.longValue() - spannedRow.getRowHeight().getValue().longValue());
                    }

                    if(h.longValue() > rh.longValue()) {
                        rh = h;
                    }
                }
            } else if(cell.getRowSpan().intValue() <= 1 && !cell.isHorizontalMerge()) {
                // A cell with no view leaves the row height as it is.
                CellFormat cellView = this.view.getCellView(cell);
                if(cellView != null) {
                    Integer cellHeight = Integer.valueOf(cellView.getBounds().height);
                    if(cellHeight.intValue() > rh.longValue()) {
                        rh = Long.valueOf(cellHeight.longValue());
                    }
                }
            }
        }

        return rh;
    }

    /**
     * Uses the height the view reports for the cell, or a fixed 30 when the view has none for it.
     */
    private Long getCellHeight(int rowIndex, int colIndex) {
        Long h = Long.valueOf(0L);
        TableElementList rows = this.table.getTableRowList();
        TableRow row = (TableRow)rows.get(rowIndex);
        TableCell cell = (TableCell)row.getTableCellList().get(colIndex);
        CellFormat cellView = this.view.getCellView(cell);
        if(cellView != null) {
            h = Long.valueOf((long)cellView.getBounds().height);
        } else {
            h = Long.valueOf(30L);
        }

        return h;
    }

    /**
     * Scans upward for the nearest row whose cell in this column has rowSpan over 1; if there is
     * none, it returns rowIndex itself.
     */
    private Integer findMergeStartRow(TableElementList rows, int rowIndex, int colIndex) {
        int targetRow = rowIndex;

        for(int row = rowIndex - 1; row >= 0; --row) {
            TableRow tRow = (TableRow)rows.get(row);
            TableCell tCell = (TableCell)tRow.getTableCellList().get(colIndex);
            if(tCell.getRowSpan().intValue() > 1) {
                targetRow = row;
                break;
            }
        }

        return Integer.valueOf(targetRow);
    }

    /**
     * True on the last row, or when the cell below in the same column is not a vertical-merge
     * continuation.
     */
    private boolean isVerticalMergeEnd(TableElementList rows, int rowIndex, int colIndex) {
        boolean isEnd = true;
        if(rowIndex + 1 < rows.size()) {
            TableRow tRow = (TableRow)rows.get(rowIndex + 1);
            TableCell tCell = (TableCell)tRow.getTableCellList().get(colIndex);
            if(tCell.isVerticalMerge()) {
                isEnd = false;
            }
        }

        return isEnd;
    }

    /**
     * Row-major flat index; with 4 columns, (2, 1) maps to 9.
     */
    public static int cellIndex(Beltran p, int rowIndex, int colIndex) {
        return rowIndex * p.getColumnSize().intValue() + colIndex;
    }

    /**
     * Inverse of cellIndex, returning Point(row, column): with 4 columns, 9 gives (2, 1). Indices
     * below the column count map to row 0, which matches what the division would give.
     */
    public static Point cellIndexToPoint(Beltran p, int index) {
        int rowIndex = 0;
        int colIndex = 0;
        int columnSize = p.getColumnSize().intValue();
        if(index >= columnSize) {
            rowIndex = index / columnSize;
            colIndex = index % columnSize;
        } else {
            colIndex = index;
        }

        return new Point(rowIndex, colIndex);
    }

    /**
     * For an axis whose size differs, sets each source column width to the master's width for that
     * column times the source/master ratio, and does the same for row heights. Example: master
     * 1000 wide and source 500 gives ratio 0.5, so a master column of 300 becomes 150. Results of
     * exactly 0 become 1, and longValue drops fractions. Master lists are read at the source's
     * indices, so the master needs at least as many columns and rows.
     */
    public static void scaleToMatch(Beltran srcTable, Beltran masterTable) {
        Rectangle masterRect = ((RectHolder)masterTable.getBounds()).getRectangle();
        Rectangle myRect = ((RectHolder)srcTable.getBounds()).getRectangle();
        boolean hasWidchanged = masterRect.width != myRect.width;
        boolean hasHeightchanged = masterRect.height != myRect.height;
        double xratio = computeRatio(masterRect.getWidth(), myRect.getWidth());
        if(hasWidchanged) {
            TableGrid srcGrid = srcTable.getTableGrid();
            TableGrid masterGrid = masterTable.getTableGrid();
            TableElementList srcColumns = srcGrid.getGridColumnList();
            TableElementList masterColumns = masterGrid.getGridColumnList();

            for(int i = 0; i < srcColumns.size(); ++i) {
                TableGridColumn gc = (TableGridColumn)srcColumns.get(i);
                TableGridColumn mgc = (TableGridColumn)masterColumns.get(i);
                Double w = Double.valueOf(mgc.getWidth().getValue().doubleValue() * xratio);
                if(w.doubleValue() == 0.0D) {
                    w = Double.valueOf(1.0D);
                }

                gc.setWidth(STCoordinate.valueOf(Long.valueOf(w.longValue())));
            }
        }

        double yratio = computeRatio(masterRect.getHeight(), myRect.getHeight());
        if(hasHeightchanged) {
            TableElementList srcRows = srcTable.getTableRowList();
            TableElementList masterRows = masterTable.getTableRowList();

            for(int i = 0; i < srcTable.getRowSize().intValue(); ++i) {
                TableRow srcRow = (TableRow)srcRows.get(i);
                TableRow masterRow = (TableRow)masterRows.get(i);
                Double h = Double.valueOf(masterRow.getRowHeight().getValue().doubleValue() * yratio);
                if(h.doubleValue() == 0.0D) {
                    h = Double.valueOf(1.0D);
                }

                srcRow.setRowHeight(STCoordinate.valueOf(Long.valueOf(h.longValue())));
            }
        }

    }

    /**
     * Scales every column width by target width over current width, then sets the bounds to the
     * summed width at target's position, leaving the height unchanged. The sum adds unrounded
     * widths, so it can exceed the total of the stored, truncated widths by less than one per
     * column.
     */
    public static void scaleToRectangle(Beltran table, Rectangle target) {
        RectHolder holder = (RectHolder)table.getBounds();
        Rectangle myRect = holder.getRectangle();
        double xratio = computeRatio(myRect.getWidth(), target.getWidth());
        Double targetWidth = Double.valueOf(0.0D);

        for(TableGridColumn gc : (Iterable<TableGridColumn>)table.getTableGrid().getGridColumnList()) {
            Double w = Double.valueOf(gc.getWidth().getValue().doubleValue() * xratio);
            targetWidth = Double.valueOf(targetWidth.doubleValue() + w.doubleValue());
            gc.setWidth(STCoordinate.valueOf(Long.valueOf(w.longValue())));
        }

        myRect.width = targetWidth.intValue();
        myRect.x = target.x;
        myRect.y = target.y;
        table.setBounds(new RectHolder(myRect));
    }

    /**
     * Scales from the view's layout bounds toward target and moves the bounds to target's
     * position. Each column keeps at least the larger of BeltranTableUtils.getColumnWidth and 330.
     * Example: layout width 1000 and target 1500 give ratio 1.5, so a 200 column becomes 300 and
     * is then raised to 330. The new sizes, minimums included, are summed into the bounds.
     */
    public static void resizeTable(Beltran table, BeltranTableView view, Rectangle target, boolean resizeWidth, boolean resizeHeight) {
        TableLayout layout = view.getLayoutHandler();
        RectHolder holder = layout.getBounds();
        Rectangle myRect = holder.getRectangle();
        if(resizeWidth) {
            double xratio = computeRatio(myRect.getWidth(), target.getWidth());
            Double totalWidth = Double.valueOf(0.0D);
            TableElementList gridList = table.getTableGrid().getGridColumnList();

            for(int colIndex = 0; colIndex < gridList.size(); ++colIndex) {
                TableGridColumn gc = (TableGridColumn)gridList.get(colIndex);
                Double w = Double.valueOf(gc.getWidth().getValue().doubleValue() * xratio);
                int minWidth = Math.max(BeltranTableUtils.getColumnWidth(table, colIndex), 330);
                if(w.doubleValue() < (double)minWidth) {
                    w = Double.valueOf((double)minWidth);
                }

                totalWidth = Double.valueOf(totalWidth.doubleValue() + w.doubleValue());
                gc.setWidth(STCoordinate.valueOf(Long.valueOf(w.longValue())));
            }

            myRect.width = totalWidth.intValue();
        }

        if(resizeHeight) {
            double yratio = computeRatio(myRect.getHeight(), target.getHeight());
            Double totalHeight = Double.valueOf(0.0D);
            TableElementList rowList = table.getTableRowList();

            for(int rowIndex = 0; rowIndex < table.getRowSize().intValue(); ++rowIndex) {
                TableRow row = (TableRow)rowList.get(rowIndex);
                TableElementList cellList = row.getTableCellList();

                // find a cell that covers exactly this row
                int colIndex;
                for(colIndex = 0; colIndex < table.getColumnSize().intValue(); ++colIndex) {
                    TableCell cell = (TableCell)cellList.get(colIndex);
                    if(cell.getRowSpan().intValue() == 1 && !cell.isVerticalMerge()) {
                        break;
                    }
                }

                // A row where every cell spans rows or continues a vertical merge is skipped: its
                // height stays unchanged and it adds nothing to totalHeight.
                if(colIndex < table.getColumnSize().intValue()) {
                    // The row's current height comes from this cell's rectangle in the layout
                    // built earlier, not from the stored row height.
                    RectHolder cellHolder = layout.getCellBoundsAt(rowIndex, colIndex, true);
                    Rectangle trRect = cellHolder.getRectangle();
                    Double trhDouble = Double.valueOf(trRect.getHeight());
                    Double h = Double.valueOf(trhDouble.doubleValue() * yratio);
                    int minHeight = BeltranTableUtils.getRowHeight(table, rowIndex);
                    // Below the minimum the row keeps the minimum, and the total counts it.
                    totalHeight = Double.valueOf(totalHeight.doubleValue() + Math.max(h.doubleValue(), minHeight));
                    if(minHeight > h.doubleValue()) {
                        row.setRowHeight(STCoordinate.valueOf(Integer.valueOf(minHeight)));
                    } else {
                        row.setRowHeight(STCoordinate.valueOf(Long.valueOf(h.longValue())));
                    }
                }
            }

            myRect.height = totalHeight.intValue();
        }

        myRect.x = target.x;
        myRect.y = target.y;
        table.setBounds(new RectHolder(myRect));
    }

    /**
     * Applies a width and/or height to the columns and rows of the current cell or the selection,
     * then recomputes the table bounds from the stored sizes. A dimension of 0 or less leaves that
     * axis unchanged.
     */
    public static void applyCellSize(Beltran beltran, BeltranTableView view, Dimension value) {
        STCoordinate tmpWidth = null;
        STCoordinate tmpHeight = null;
        if(value.width > 0) {
            tmpWidth = STCoordinate.valueOf(Long.valueOf((long)Integer.valueOf(value.width).intValue()));
        }

        if(value.height > 0) {
            tmpHeight = STCoordinate.valueOf(Long.valueOf((long)Integer.valueOf(value.height).intValue()));
        }

        ViewSelectionState selection = view.getViewport();
        // In single-cell mode, the mode is cleared and only column lastPoint.y and row lastPoint.x
        // are set, following the row-in-x, column-in-y convention.
        if(selection.isSingleCellMode()) {
            selection.setSingleCellMode(false);
            Point lastPoint = view.getLastPoint();
            if(tmpWidth != null) {
                TableGridColumn column = (TableGridColumn)beltran.getTableGrid().getGridColumnList().get(lastPoint.y);
                column.setWidth(tmpWidth);
            }

            if(tmpHeight != null) {
                TableRow tRow = (TableRow)beltran.getTableRowList().get(lastPoint.x);
                tRow.setRowHeight(tmpHeight);
            }
        } else {
            CellRange selectionRange = CellRange.boundingRangeOfSelection(beltran);
            TableElementList rowList = beltran.getTableRowList();

            for(int r = 0; r < beltran.getRowSize().intValue(); ++r) {
                TableRow row = (TableRow)rowList.get(r);
                TableElementList cellList = row.getTableCellList();

                for(int c = 0; c < beltran.getColumnSize().intValue(); ++c) {
                    TableCell cell = (TableCell)cellList.get(c);
                    // With a selection range, only selected cells count; without one, every cell
                    // counts, so the whole table gets the sizes. A column or row touched by
                    // several cells is just set again to the same value.
                    if(selectionRange.hasRange() && !cell.isSelected()) {
                        continue;
                    }

                    if(tmpWidth != null) {
                        TableGridColumn column = (TableGridColumn)beltran.getTableGrid().getGridColumnList().get(c);
                        column.setWidth(tmpWidth);
                    }

                    if(tmpHeight != null) {
                        TableRow tRow = (TableRow)beltran.getTableRowList().get(r);
                        tRow.setRowHeight(tmpHeight);
                    }
                }
            }
        }

        // Width and height become sums of all stored column widths and row heights, including ones
        // not touched above; x and y come from the layout bounds.
        TableLayout layout = view.getLayoutHandler();
        Rectangle rect = layout.getBounds().getRectangle();
        Long totalWidth = new Long(0L);

        for(TableGridColumn column : (Iterable<TableGridColumn>)beltran.getTableGrid().getGridColumnList()) {
            totalWidth = Long.valueOf(totalWidth.longValue() + column.getWidth().getValue().longValue());
        }

        rect.width = totalWidth.intValue();
        Long totalHeight = new Long(0L);

        for(TableRow row : (Iterable<TableRow>)beltran.getTableRowList()) {
            totalHeight = Long.valueOf(totalHeight.longValue() + row.getRowHeight().getValue().longValue());
        }

        rect.height = totalHeight.intValue();
        beltran.setBounds(new RectHolder(rect));
    }

    /**
     * Returns target/base truncated toward zero to four decimals. Example: base 3 and target 2
     * give 0.6666, and base 1000 and target 1500 give 1.5. A base of 0 with a positive target
     * gives Infinity, which the int cast clamps to Integer.MAX_VALUE, yielding 214748.3647; 0/0
     * gives 0.
     */
    public static double computeRatio(double base, double target) {
        Double ratio = Double.valueOf(target / base);
        return (double)((int)(ratio.doubleValue() * 10000.0D)) / 10000.0D;
    }
}
