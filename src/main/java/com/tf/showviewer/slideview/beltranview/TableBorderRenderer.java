/*
 * Paints the border lines of a table's cells onto a Graphics2D. paintCells stores the grid origin,
 * row heights and column widths in fields, and getCellOrigin and getCellSize read them, so those
 * helpers only give results once paintCells has stored them. It paints diagonals first, then
 * vertical edges, then horizontal edges, so horizontal lines lie on top where lines cross. Each
 * edge's style comes from the cell's own line, then from a neighbour or merge-start cell when the
 * cell continues a merge, then from the table-style template chosen by the table's look flags, and
 * last from a fallback line that only editable tables get. Adjacent cells with equal styles are
 * joined into one rectangle and stroked as one line, mapped through a transform and scaled by zoom
 * and resolution; a null style draws nothing.
 */
package com.tf.showviewer.slideview.beltranview;

import com.tf.drawing.FillStroke;
import com.tf.drawing.Shape2;
import com.tf.drawing.SolidFill;
import com.tf.drawing.StrokeFactory;
import com.tf.drawing.util.TransformUtil;
import com.tf.showviewer.ShowConfig;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableCellProperties;
import com.tf.showviewer.doc.beltran.TableElementList;
import com.tf.showviewer.doc.beltran.TableLineProperties;
import com.tf.showviewer.doc.beltran.TableProperties;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.context.TableLineContext;
import com.tf.showviewer.doc.beltran.handler.TableStyleApplier;
import com.tf.showviewer.doc.beltran.simpletype.STPresetLineDashVal;
import com.tf.showviewer.doc.beltran.style.context.BorderType;
import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;
import com.tf.showviewer.doc.beltran.style.template.DefaultTableStyle;
import com.tf.showviewer.doc.beltran.style.template.theme.TableStyle_Theme1_Accent1;
import com.tf.showviewer.doc.beltran.style.template.theme.TableStyle_Theme1_Accent2;
import com.tf.showviewer.doc.beltran.style.template.theme.TableStyle_Theme1_Accent3;
import com.tf.showviewer.doc.beltran.style.template.theme.TableStyle_Theme1_Accent4;
import com.tf.showviewer.doc.beltran.style.template.theme.TableStyle_Theme1_Accent5;
import com.tf.showviewer.doc.beltran.style.template.theme.TableStyle_Theme1_Accent6;
import com.tf.showviewer.doc.beltran.style.template.theme.TableStyle_Theme2_Accent1;
import com.tf.showviewer.doc.beltran.style.template.theme.TableStyle_Theme2_Accent2;
import com.tf.showviewer.doc.beltran.style.template.theme.TableStyle_Theme2_Accent3;
import com.tf.showviewer.doc.beltran.style.template.theme.TableStyle_Theme2_Accent4;
import com.tf.showviewer.doc.beltran.style.template.theme.TableStyle_Theme2_Accent5;
import com.tf.showviewer.doc.beltran.style.template.theme.TableStyle_Theme2_Accent6;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Paints the borders of the cells of a table.
 */
public class TableBorderRenderer extends BeltranCellStyleResolver {
    /**
     * Set only by the constructor; when true, paintCells turns the fallback borders off whatever
     * the document setting says.
     */
    private boolean suppressDefaultBorders = false;

    /**
     * Recomputed at the start of every paintCells call; while true, an edge with no resolved style
     * gets a fallback line, and createLineStyle still returns null for tables that are not
     * editable.
     */
    private boolean useFallbackBorders = true;

    /**
     * Top-left corner of the grid in untransformed cell coordinates. It is stored by paintCells
     * together with the two arrays below and read by getCellOrigin and getCellSize.
     */
    private Point origin;

    /**
     * Height of each row, indexed by row; summed by getCellOrigin and read per row by getCellSize.
     */
    private int[] rowHeights;

    /**
     * Width of each grid column, indexed by column, so a cell spanning several columns covers
     * several entries.
     */
    private int[] columnWidths;

    /**
     * Creates an object.
     * @param suppressDefaultBorders whether the fallback borders are suppressed.
     */
    public TableBorderRenderer(boolean suppressDefaultBorders) {
        this.suppressDefaultBorders = suppressDefaultBorders;
    }

    /**
     * @param rowIndex row index.
     * @param colIndex column index.
     * @return the top left point of the cell.
     */
    private Point getCellOrigin(int rowIndex, int colIndex) {
        // Sums the heights of all rows above and the widths of all columns to the left. For
        // example, origin (10, 20), rowHeights {30, 40} and columnWidths {50, 60} put cell (1, 1)
        // at (60, 50).
        int x = this.origin.x;
        int y = this.origin.y;

        for (int i = 0; i < rowIndex; i++) {
            y += rowHeights[i];
        }

        for (int i = 0; i < colIndex; i++) {
            x += columnWidths[i];
        }

        return new Point(x, y);
    }

    /**
     * @return the size of the cell, including its spans when requested.
     */
    private Dimension getCellSize(TableCell cell, int rowIndex, int colIndex,
            boolean isDiagonalBorderDrawing) {

        // Spans are added only for diagonals, which must cross the whole merged area; the other
        // edges are measured per grid cell and then joined into runs. For example, with
        // columnWidths {50, 60}, a cell at column 0 with gridSpan 2 is 110 wide for a diagonal and
        // 50 otherwise. colIndex plus the span must stay within the array, and likewise for rows.
        int width = 0;
        int height = 0;

        if(isDiagonalBorderDrawing && cell.getGridSpan() > 1) {
            for(int j = colIndex; j < colIndex + cell.getGridSpan(); j++) {
                width += this.columnWidths[j];
            }
        } else {
            width = this.columnWidths[colIndex];
        }

        if(isDiagonalBorderDrawing && cell.getRowSpan() > 1) {
            for(int i = rowIndex; i < rowIndex + cell.getRowSpan(); i++) {
                height += this.rowHeights[i];
            }
        } else {
            height = this.rowHeights[rowIndex];
        }

        return new Dimension(width, height);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paintCells(Graphics2D g,
                           BeltranTableView view,
                           Point origin,
                           int[] rowHeights,
                           int[] columnWidths) {
        // These must be set before the three passes below, because every rectangle they build
        // comes from getCellOrigin and getCellSize.
        this.origin = origin;
        this.rowHeights = rowHeights;
        this.columnWidths = columnWidths;

        Beltran table = (Beltran) view.getModel();
        ShowDocument doc = (ShowDocument) table.getSheet().getDocument();
        // Fallback lines need both conditions: this renderer was not built with suppression, and
        // the document's show settings enable default borders.
        this.useFallbackBorders = !this.suppressDefaultBorders && doc.getShowSettings().isDefaultBordersEnabled();

        // Border lines are built in cell coordinates and mapped to the device by this transform,
        // which is created around the centre of the view's device bounds.
        Rectangle2D bounds = view.getDrawingView().getDeviceBounds2D(view.getLayoutHandler().getBounds());
        AffineTransform transform = TransformUtil.createTransform(table, bounds.getCenterX(), bounds.getCenterY());

        TableElementList rows = table.getTableRowList();

        // The order sets the stacking: diagonals first, then vertical edges, then horizontal
        // edges, which are painted last and so lie on top.
        this.paintDiagonalBorders(g, view, table, rows, transform);
        this.paintVerticalBorders(g, view, table, rows, transform);
        this.paintHorizontalBorders(g, view, table, rows, transform);
    }

    /**
     * Painting horizontal borders.
     *
     * @param g graphics object.
     * @param view beltranTableView.
     * @param table beltran.
     * @param rows TableRows.
     */
    private void paintHorizontalBorders(Graphics2D g, BeltranTableView view, Beltran table, TableElementList rows, AffineTransform transform) {
        // Each row is scanned left to right. Adjacent cells whose top styles are equal are joined
        // into one rectangle, and the run is stroked as one line when the style changes and at the
        // last column.
        TableLineContext currLfc;
        TableLineContext nextLfc;

        // Draw horizontal border
        for (int i = 0; i < table.getRowSize(); i++) {
            // Check top
            TableElementList cells = ((TableRow) rows.get(i)).getTableCellList();

            currLfc = null;
            Rectangle2D currRect = null;

            // Draw top border.
            for (int j = 0; j < table.getColumnSize(); j++) {
                // Reading by grid column assumes every row list holds one entry per column, merge
                // continuation cells included.
                TableCell nultary = (TableCell) cells.get(j);
                nextLfc = this.getTopBorderStyle(table, view, i, j, nultary);

                // A vertical-merge continuation cell lies inside a merged area, so its top edge
                // gets a red dotted line only when the table is editable and debug mode is on.
                // Otherwise createLineStyle returns null and nothing is drawn there.
                if (nultary.isVerticalMerge())
                {
                    nextLfc = this.createLineStyle(Color.RED, table.isEditable() && ShowConfig.DEBUG_BEltRAN);
                } else if (this.useFallbackBorders && nextLfc == null)
                {
                    // Only edges that resolved to nothing get the fallback; an edge with a real
                    // style keeps it.
                    nextLfc = this.createLineStyle(Color.BLUE, table.isEditable());
                }

                if(j == 0) {
                    currLfc = nextLfc;
                    currRect = new Rectangle(this.getCellOrigin(i, j), this.getCellSize(nultary, i, j, false));
                } else {
                    // A null style never extends a run, since currLfc must be non-null. Styles A,
                    // A, B, null across four columns give one line over columns 0 and 1, one over
                    // column 2, and a no-op stroke for column 3.
                    if(currLfc != null && currLfc.equals(nextLfc)) {
                        currRect.add(new Rectangle(this.getCellOrigin(i, j), this.getCellSize(nultary, i, j, false)));
                    } else {
                        // The finished run is painted before currLfc and currRect are replaced by
                        // the new cell's style and rectangle.
                        this.paintTopBorder(g, view, currLfc, currRect, transform);
                        currLfc = nextLfc;
                        currRect = new Rectangle(this.getCellOrigin(i, j), this.getCellSize(nultary, i, j, false));
                    }
                }

                // Final flush of the open run. In a one-column table this happens in the same
                // iteration that opened it.
                if(j == table.getColumnSize() - 1) {
                    this.paintTopBorder(g, view, currLfc, currRect, transform);
                }
            }

            Rectangle2D rect = null;
            currLfc = null;
            // Draw bottom border.
            if(i == table.getRowSize() - 1) {
                for (int j = 0; j < table.getColumnSize(); j++) {

                    TableCell nultary = (TableCell) cells.get(j);

                    nextLfc = this.getBottomBorderStyle(table, view, i, j, nultary);

                    if (this.useFallbackBorders && nextLfc == null)
                    {
                        nextLfc = this.createLineStyle(Color.BLUE, table.isEditable());
                    }

                    if (j == 0) {
                        currLfc = nextLfc;
                        rect = new Rectangle(this.getCellOrigin(i, j), this.getCellSize(nultary, i, j, false));
                    } else {
                        if (currLfc != null && currLfc.equals(nextLfc)) {
                            rect.add(new Rectangle(this.getCellOrigin(i, j), this.getCellSize(nultary, i, j, false)));
                        } else {
                            // The cell passed is the one that starts the new run, not the finished
                            // one; paintBottomBorder draws from the rectangle alone.
                            this.paintBottomBorder(g, view, currLfc, rect, nultary, transform);
                            currLfc = nextLfc;
                            rect = new Rectangle(this.getCellOrigin(i, j), this.getCellSize(nultary, i, j, false));
                        }
                    }

                    if (j == table.getColumnSize() - 1) {
                        this.paintBottomBorder(g, view, currLfc, rect, nultary, transform);
                    }
                }
            }
        }
    }

    /**
     * Painting vertical borders.
     *
     * @param g graphics object.
     * @param view beltranTableView.
     * @param table beltran.
     * @param rows TableRows.
     */
    private void paintVerticalBorders(Graphics2D g, BeltranTableView view, Beltran table, TableElementList rows, AffineTransform transform) {
        // Mirrors the horizontal pass with rows and columns swapped. Each grid column is scanned
        // top to bottom, joining equal left-edge styles into vertical runs, and right edges are
        // added only for the last column.
        TableLineContext currLfc;
        TableLineContext nextLfc;

        // draw vertical border ...
        for (int i = 0; i < table.getColumnSize(); i++) {
            Rectangle currRect = null;
            currLfc = null;

            // Draw left border
            for (int j = 0; j < table.getRowSize(); j++) {
                TableRow row = (TableRow) rows.get(j);
                // Rows are stored row by row, so the cell is fetched from row j at column i; the
                // helpers below take (row, column), hence the swapped (j, i) arguments.
                TableCell nultary = (TableCell) row.getTableCellList().get(i);
                nextLfc = getLeftBorderStyle(table, view, j, i, nultary);

                // A horizontal-merge continuation cell has no left edge of its own inside the
                // merged area. It gets the red debug line or, outside debug on an editable table,
                // null.
                if(nultary.isHorizontalMerge()) {
                    nextLfc = this.createLineStyle(Color.RED, table.isEditable() && ShowConfig.DEBUG_BEltRAN);
                } else if (this.useFallbackBorders && nextLfc == null)
                {
                    nextLfc = this.createLineStyle(Color.BLUE, table.isEditable());
                }

                if(j == 0){
                    currLfc = nextLfc;
                    currRect = new Rectangle(this.getCellOrigin(j, i), this.getCellSize(nultary, j, i, false));
                } else {
                    if(currLfc != null && currLfc.equals(nextLfc)){
                        currRect.add(new Rectangle(this.getCellOrigin(j, i), this.getCellSize(nultary, j, i, false)));
                    } else {
                        this.paintLeftBorder(g, view, currLfc, currRect, transform);
                        currLfc = nextLfc;
                        currRect = new Rectangle(this.getCellOrigin(j, i), this.getCellSize(nultary, j, i, false));
                    }
                }

                // Only in the first column, at the top and bottom rows, is the run stretched by
                // half the width of the cell's own outer top or bottom line. This makes the outer
                // vertical line reach the outer edge of the horizontal line that is centred on the
                // grid edge.
                boolean isTopOrBottom = (j == 0 || j == table.getRowSize() - 1) && i == 0;

                if (isTopOrBottom && currLfc != null) {
                    TableCellProperties prop = nultary.getTableCellProperties();
                    // expandRectForBorders changes currRect in place. The stretch made at row 0
                    // therefore survives when later equal cells are joined to the same rectangle.
                    this.expandRectForBorders(view, currRect, j, table.getRowSize(), prop);
                }

                if(j == table.getRowSize() - 1) {
                    this.paintLeftBorder(g, view, currLfc, currRect, transform);
                }
            }

            // Draw right border
            Rectangle rect = null;
            currLfc = null;

            // Right edges are drawn only for the last column, because every other vertical line is
            // the left edge of the next column.
            if(i == table.getColumnSize() - 1) {
                for (int j = 0; j < table.getRowSize(); j++) {
                    TableRow row = (TableRow) rows.get(j);
                    TableCell nultary = (TableCell) row.getTableCellList().get(i);
                    nextLfc = this.getRightBorderStyle(table, view,
                                                       j, i, nultary);

                    if (this.useFallbackBorders && nextLfc == null)
                    {
                        nextLfc = this.createLineStyle(Color.BLUE, table.isEditable());
                    }

                    if(j == 0){
                        currLfc = nextLfc;
                        rect = new Rectangle(this.getCellOrigin(j, i),				this.getCellSize(nultary, j, i, false));
                    } else {
                        if(currLfc != null && currLfc.equals(nextLfc)){
                            rect.add(new Rectangle(this.getCellOrigin(j, i), this.getCellSize(nultary, j, i, false)));
                        } else {
                            this.paintRightBorder(g, view, currLfc, rect, transform);
                            currLfc = nextLfc;
                            rect = new Rectangle(this.getCellOrigin(j, i),		this.getCellSize(nultary, j, i, false));
                        }
                    }

                    // Same corner stretch as for the left edge, applied to the right-edge run at
                    // the top and bottom rows.
                    boolean isTopOrBottom = j == 0 || j == table.getRowSize() - 1;
                    isTopOrBottom = i == table.getColumnSize() - 1 && isTopOrBottom;

                    if (isTopOrBottom && currLfc != null) {
                        TableCellProperties prop = nultary.getTableCellProperties();
                        this.expandRectForBorders(view, rect, j, table.getRowSize(), prop);
                    }

                    if(j == table.getRowSize() - 1) {
                        this.paintRightBorder(g, view, currLfc, rect, transform);
                    }
                }
            }
        }
    }

    /**
     * Paints diagonal borders.
     *
     * @param g graphics object.
     * @param view beltranTableView.
     * @param table beltran.
     * @param rows TableRows.
     */
    private void paintDiagonalBorders(Graphics2D g, BeltranTableView view, Beltran table, TableElementList rows, AffineTransform transform) {
        // For each row, every cell that starts its own area (no horizontal or vertical merge
        // continuation) gets its diagonals over its full spanned rectangle. All top-left to
        // bottom-right diagonals of a row are painted before its bottom-left to top-right ones.
        TableLineContext currLfc;

        for(int j = 0; j < table.getRowSize(); j++) {
            TableElementList cells = ((TableRow) rows.get(j)).getTableCellList();
            currLfc = null;
            // paint diagonal border down
            for (int i = 0; i < table.getColumnSize(); i++) {
                TableCell nultary = (TableCell) cells.get(i);
                if(!nultary.isHorizontalMerge() && !nultary.isVerticalMerge())
                {
                    // Passing true makes getCellSize add the spans. A cell merged over columns of
                    // widths 50 and 60 gets one 110-wide diagonal rather than a line per grid
                    // cell.
                    Rectangle rect = new Rectangle(this.getCellOrigin(j, i), this.getCellSize(nultary, j, i, true));
                    this.paintDiagonalDown(g, table, view, j, i, nultary, rect, transform);
                }
            }
            // paint diagonal border up
            for (int i = 0; i < table.getColumnSize(); i++) {
                TableCell nultary = (TableCell) cells.get(i);
                if(!nultary.isHorizontalMerge() && !nultary.isVerticalMerge())
                {
                    Rectangle rect = new Rectangle(this.getCellOrigin(j, i), this.getCellSize(nultary, j, i, true));
                    this.paintDiagonalUp(g, table, view, j, i, nultary, rect, transform);
                }
            }
        }
    }

    /**
     * @param g graphics object.
     * @param view beltranTableView.
     * @param tloNulLfc line style.
     * @param rect area whose top edge is drawn.
     */
    private void paintTopBorder(Graphics2D g, BeltranTableView view, TableLineContext tloNulLfc, Rectangle2D rect, AffineTransform transform) {
        // getBounds returns the enclosing integer rectangle. The callers pass java.awt.Rectangle
        // values, so the coordinates are unchanged, and the line runs along the top edge over the
        // full width of the run.
        double x = rect.getBounds().getX();
        double y = rect.getBounds().getY();
        double width = rect.getBounds().getWidth();

        Shape line = new Line2D.Double(x, y, x + width, y);
        this.strokeShape(g, view, tloNulLfc, transform.createTransformedShape(line));
    }

    /**
     * @param table beltran.
     * @param view beltranTableView.
     * @param rowIndex row index.
     * @param colIndex column index.
     * @param cell TableCell.
     * @return top border style, or null.
     */
    private TableLineContext getTopBorderStyle(Beltran table, BeltranTableView view, int rowIndex, int colIndex, TableCell cell) {
        // Resolution order: the cell's own top line, then for a horizontal-merge continuation a
        // line borrowed from the merge, then the table-style template. The caller supplies the
        // fallback when all of these give null.
        TableCellProperties cellProperties = cell.getTableCellProperties();
        TableLineContext topBorderStyle = null;

        TableLineProperties topBorder = cellProperties.getTopBorderLineProperties();
        // A horizontal-merge continuation shares its top edge with the merged area. If the row
        // above holds a merge of the same span, the merge-start cell's top line is used. Otherwise
        // the cell's own line is used, or failing that the bottom line of the cell above in this
        // column, and as a last resort the merge-start cell's top line.
        if(cell.isHorizontalMerge()) {
            if(isHorizontallyMergedAbove(table, rowIndex, colIndex)) {
                topBorder = this.getInheritedTopBorder(table, rowIndex, colIndex);
            } else if(topBorder == null) {
                if(rowIndex > 0) {
                    TableRow aboveRow = (TableRow) table.getTableRowList().get(rowIndex - 1);
                    topBorder = ((TableCell) aboveRow.getTableCellList().get(colIndex)).getTableCellProperties().getBottomBorderLineProperties();
                }
            }

            if (topBorder == null)
            {
                topBorder = this.getInheritedTopBorder(table, rowIndex, colIndex);
            }
        }

        if (topBorder != null)
        {
            // A line found in the cell data wins outright; the template steps below are skipped.
            topBorderStyle = topBorder.getLineContext();
        }else
        {
            // No line in the cell data, so the edge is taken from the template chosen for this
            // table, guided by the look flags in its properties.
            DefaultTableStyle style = TableStyleApplier.getTableStyle(table);

            TableProperties tp = table.getTableProperties();
            StyleContext sc = null;

            // Check tableLook
            boolean isDrawn = false;
            // The checks run in sequence, and each match overwrites sc. The precedence therefore
            // rises: first column, then last column, then first row, then last row.
            if (colIndex <= 1 && tp.isFirstColumn()) {
                sc = style.getStyleContext(CellStyleType.First_Colume);
            }

            if (colIndex == table.getColumnSize() - 1 && tp.isLastColumn()) {
                sc = style.getStyleContext(CellStyleType.Last_Colume);
            }

            // Row 1 is included because its top edge is the bottom edge of the header row (see the
            // BottomBorder choice below). Setting isDrawn keeps banding from replacing the
            // first-row or last-row context.
            if (rowIndex <= 1 && tp.isFirstRow()) {
                sc = style.getStyleContext(CellStyleType.First_Row);
                isDrawn = true;
            }

            if (rowIndex == table.getRowSize() - 1 && tp.isLastRow()) {
                sc = style.getStyleContext(CellStyleType.Last_Row);
                isDrawn = true;
            }

            // Bands count the rows after a header: with the first-row flag, idx is rowIndex plus
            // 1. Rows 0 and 1 are already claimed by the header context, so row 2 gives idx 3,
            // which is band two (or band one if the template lacks it), and row 3 gives idx 4,
            // which is band one.
            if (!isDrawn && tp.isBandedRows()) {
                // check first band
                int idx = rowIndex;
                if(tp.isFirstRow()) {
                    idx++;
                }

                if(idx % 2 == 0) {
                    sc = style.getStyleContext(CellStyleType.Band_1_Horizontal);
                } else {
                    // second band, falling back to the first one
                    sc = style.getStyleContext(CellStyleType.Band_2_Horizontal);
                    if (sc == null) {
                        sc = style.getStyleContext(CellStyleType.Band_1_Horizontal);
                    }
                }
            }

            if (sc != null)
            {
                // For row 1 under a header row, the header context's BottomBorder gives this edge.
                // The exception is when row 1 is also the styled last row; then the last-row
                // context has replaced sc, and its TopBorder is used.
                if(rowIndex == 1 && tp.isFirstRow()) {
                    if(rowIndex == table.getRowSize() - 1 && tp.isLastRow()) {
                        topBorderStyle = sc.getContext(BorderType.TopBorder);
                    } else {
                        topBorderStyle = sc.getContext(BorderType.BottomBorder);
                    }
                } else {
                    topBorderStyle = sc.getContext(BorderType.TopBorder);
                }
            }

            // Still nothing: the outer top of row 0 comes from the Whole_Table TopBorder, and any
            // inner edge from the Whole_Table InsideHorizontalBorder. Row 0 reads the Whole_Table
            // context without a null check, so the template must define it.
            if(rowIndex == 0) {
            	if (topBorderStyle == null) {
                    topBorderStyle = style.getStyleContext(CellStyleType.Whole_Table).getContext(BorderType.TopBorder);
                }
            } else {
                if (topBorderStyle == null) {
                    sc = style.getStyleContext(CellStyleType.Whole_Table);
                    if (sc != null && sc.getContext(BorderType.InsideHorizontalBorder) != null) {
                        topBorderStyle = sc.getContext(BorderType.InsideHorizontalBorder);
                    }
                }
            }
            // Theme-two templates leave three corner edges blank, and these cases return null at
            // once. They are the top of the last-column cell in row 1 under a header with the
            // last-column flag on, and the cells that isBottomLeftCorner or isBottomRightCorner
            // match when the last row is styled.
            if (this.isThemeTwoStyle(table, style, tp)) {
                if (tp.isFirstRow() && tp.isLastColumn() && rowIndex == 1 && colIndex == table.getColumnSize() - 1) {
                    return null;
                }

                if (tp.isLastRow()) {
                    if (tp.isFirstColumn() && this.isBottomLeftCorner(table, rowIndex, colIndex)) {
                        return null;
                    }

                    if (tp.isLastColumn() && this.isBottomRightCorner(table, rowIndex, colIndex)) {
                        return null;
                    }
                }
            }
        }

        // Outside debug mode, a vertical-merge continuation never gets a top edge here, whichever
        // line was resolved above; the early returns above also return null.
        if(!ShowConfig.DEBUG_BEltRAN && cell.isVerticalMerge()) {
            topBorderStyle = null;
        }

        return topBorderStyle;
    }

    /**
     * @param g graphics object.
     * @param view beltranTableView.
     * @param tloNulLfc line style.
     * @param rect area whose bottom edge is drawn.
     * @param nultary TableCell.
     */
    private void paintBottomBorder(Graphics2D g, BeltranTableView view, TableLineContext tloNulLfc, Rectangle2D rect,
                                   TableCell nultary, AffineTransform transform) {
        double x = rect.getX();
        double y = rect.getY();
        double width = rect.getWidth();
        double height = rect.getHeight();

        // The line runs along y plus height, the bottom edge of the run, from its left end to its
        // right end.
        Shape line = new Line2D.Double(x, y + height, x + width, y + height);
        this.strokeShape(g, view, tloNulLfc, transform.createTransformedShape(line));
    }

    /**
     * @param table beltran.
     * @param view beltranTableView.
     * @param i row index.
     * @param j column index.
     * @param cell TableCell.
     * @return bottom border style, or null.
     */
    private TableLineContext getBottomBorderStyle(Beltran table, BeltranTableView view, int i, int j, TableCell cell) {
        // Unlike the top edge, a horizontal-merge continuation is not treated specially here; only
        // vertical merges borrow a line.
        TableCellProperties cellProperties = cell.getTableCellProperties();
        TableLineContext bottomBorderStyle = null;

        TableLineProperties bottomBorder = cellProperties.getBottomBorderLineProperties();

        if (bottomBorder == null)
        {
            // A vertical-merge continuation without its own bottom line borrows the line of the
            // merge-start cell. The code walks up to the first cell with rowSpan above 1; if that
            // cell continues a horizontal merge, it walks left in that row to the cell with
            // gridSpan above 1. The walks end only at such a cell, so one must exist. With a start
            // at row 1 and i = 3, rows 2 and then 1 are visited.
            if (cell.isVerticalMerge())
            {
                // walk up to the cell that starts the vertical merge
                int idx = i - 1;
                TableCell tcNul = null;
                TableElementList rows = table.getTableRowList();
                while (true) {
                    TableRow row = (TableRow) rows.get(idx);
                    tcNul = (TableCell) row.getTableCellList().get(j);

                    if (tcNul.getRowSpan() > 1)
                    {
                        break;
                    }

                    idx--;
                }

                if(tcNul.isHorizontalMerge()) {
                    // walk left to the cell that starts the horizontal merge
                    int colIdx = j - 1;
                    TableElementList cells = ((TableRow) table.getTableRowList().get(idx)).getTableCellList();
                    while (true) {
                        tcNul = (TableCell) cells.get(colIdx);
                        if (tcNul.getGridSpan() > 1) {
                            break;
                        }
                        colIdx--;
                    }
                }

                bottomBorder = tcNul.getTableCellProperties().getBottomBorderLineProperties();
            }
        }

        if (bottomBorder != null)
        {
            bottomBorderStyle = bottomBorder.getLineContext();
        } else {
            // Check in table style.
            StyleContext sc = this.resolveCellStyle(table, i, j);

            if (sc != null) {
                bottomBorderStyle = sc.getContext(BorderType.BottomBorder);
            }

            if (bottomBorderStyle == null) {
                bottomBorderStyle = this.resolveStyle(TableStyleApplier.getTableStyle(table),
                        CellStyleType.Whole_Table).getContext(BorderType.BottomBorder);
            }
        }

        return bottomBorderStyle;
    }

    /**
     * @param g graphics object.
     * @param view beltranTableView.
     * @param tloNulLfc line style.
     * @param rect area whose left edge is drawn.
     */
    private void paintLeftBorder(Graphics2D g, BeltranTableView view, TableLineContext tloNulLfc, Rectangle2D rect, AffineTransform transform) {
        // draw left border ...

        double x = rect.getX();
        double y = rect.getY();
        double height = rect.getHeight();

        // A vertical line along the left edge of the run, from its top to its bottom.
        Shape line = new Line2D.Double(x, y, x, y + height);
        this.strokeShape(g, view, tloNulLfc, transform.createTransformedShape(line));
    }

    /**
     * resolve left border style.
     *
     * @param table beltran.
     * @param view beltranTableView.
     * @param rowIndex row index.
     * @param colIndex column index.
     * @param cell TableCell.
     * @return leftBorder.
     */
    private TableLineContext getLeftBorderStyle(Beltran table, BeltranTableView view, int rowIndex, int colIndex, TableCell cell) {
        // Same merge handling as the top edge, with rows and columns swapped. A vertical-merge
        // continuation whose left neighbour holds a merge of the same row span uses the
        // merge-start cell's left line. Otherwise it uses its own line, then the left neighbour's
        // right line, then the merge-start cell's left line.
        TableCellProperties cellProperties = cell.getTableCellProperties();
        TableLineContext leftBorderStyle = null;

        TableLineProperties leftBorder = cellProperties.getLeftBorderLineProperties();
        if(cell.isVerticalMerge()) {
            if(isVerticallyMergedLeft(table, rowIndex, colIndex)) {
                leftBorder = this.getInheritedLeftBorder(table, rowIndex, colIndex);
            } else if(leftBorder == null && colIndex > 0) {
                TableRow row = (TableRow) table.getTableRowList().get(rowIndex);
                leftBorder = ((TableCell) row.getTableCellList().get(colIndex - 1)).getTableCellProperties().getRightBorderLineProperties();
            }

            if (leftBorder == null)
            {
                leftBorder = this.getInheritedLeftBorder(table, rowIndex, colIndex);
            }
        }

        if (leftBorder != null)
        {
            leftBorderStyle = leftBorder.getLineContext();
        } else
        {
            DefaultTableStyle style = TableStyleApplier.getTableStyle(table);

            TableProperties tp = table.getTableProperties();
            StyleContext sc = null;

            boolean isDrawn = false;
            // Column look first. In column 0 or 1 with the first-column flag, isDrawn is set when
            // the first-column context has a LeftBorder (column 0 only) or a RightBorder. In the
            // last column, isDrawn is set when the last-column context has a LeftBorder.
            if (colIndex <= 1 && tp.isFirstColumn()) {
                sc = style.getStyleContext(CellStyleType.First_Colume);
                if (colIndex == 0 && sc != null && sc.getContext(BorderType.LeftBorder) != null) {
                    isDrawn = true;
                } else if (sc != null && sc.getContext(BorderType.RightBorder) != null) {
                    isDrawn = true;
                }
            } else if (colIndex == table.getColumnSize() - 1 && tp.isLastColumn()) {
                sc = style.getStyleContext(CellStyleType.Last_Colume);
                if (sc != null && sc.getContext(BorderType.LeftBorder) != null) {
                    isDrawn = true;
                }
            }

            // Row 0 under a header takes the first-row context and always sets isDrawn, except
            // when a theme-two template reports the cell as a top edge through isTopEdge. In that
            // case only the styled-last-row check remains.
            if (!(this.isThemeTwoStyle(table, style, tp) && this.isTopEdge(table, rowIndex, colIndex))
                    && rowIndex == 0 && tp.isFirstRow()) {
                sc = style.getStyleContext(CellStyleType.First_Row);
                isDrawn = true;
            } else if (rowIndex == table.getRowSize() - 1 && tp.isLastRow()) {
                sc = style.getStyleContext(CellStyleType.Last_Row);
                if (sc != null && sc.getContext(BorderType.LeftBorder) != null) {
                    isDrawn = true;
                }
            }

            // Column bands are counted like row bands. With the first-column flag, column 2 gives
            // idx 3, which is band two (or band one if missing). Without the flag, column 2 gives
            // idx 2, which is band one.
            if(!isDrawn && tp.isBandedColumns()) {
                // check first band
                int idx = colIndex;
                if(tp.isFirstColumn()) {
                    idx++;
                }
                if (idx % 2 == 0) {
                    sc = style.getStyleContext(CellStyleType.Band_1_Vertical);
                } else {
                    // second band, falling back to the first one
                    sc = style.getStyleContext(CellStyleType.Band_2_Vertical);
                    if (sc == null)
                    {
                        sc = style.getStyleContext(CellStyleType.Band_1_Vertical);
                    }
                }

            }

            // When rows and columns are both banded, an odd index picks Band_1_Vertical. Without
            // the first-column flag, column 2 gives index 3.
            if (!isDrawn && tp.isBandedRows() && tp.isBandedColumns()) {
                int index =tp.isFirstColumn() ? colIndex : colIndex+1;
                if (index % 2 == 1) {
                    sc = style.getStyleContext(CellStyleType.Band_1_Vertical);
                }
            }

            if (sc != null)
            {
                // Column 1 after a header column takes the header context's RightBorder, because
                // that edge is the header's far side. Every other cell takes the context's
                // LeftBorder.
                if(colIndex == 1 && tp.isFirstColumn()) {
                    leftBorderStyle = sc.getContext(BorderType.RightBorder);
                } else {
                    leftBorderStyle = sc.getContext(BorderType.LeftBorder);
                }
            }

            // The Whole_Table fallback mirrors the top edge: LeftBorder for the outer edge in
            // column 0, InsideVerticalBorder for inner edges.
            if(colIndex == 0) {
                if (leftBorderStyle == null) {
                    leftBorderStyle = style.getStyleContext(CellStyleType.Whole_Table).getContext(BorderType.LeftBorder);
                }
            } else {
                if (leftBorderStyle == null) {
                    sc = style.getStyleContext(CellStyleType.Whole_Table);
                    if (sc != null && sc.getContext(BorderType.InsideVerticalBorder) != null) {
                        leftBorderStyle = sc.getContext(BorderType.InsideVerticalBorder);
                    }
                }
            }

            // Theme-one templates draw no template vertical lines in the styled last row. Lines
            // set on the cell itself are resolved in the other branch and are not affected.
            if (this.isThemeOneLastRowBorder(table, style, tp, rowIndex)) {
                leftBorderStyle = null;
            }
        }

        return leftBorderStyle;
    }

    /**
     * @param table beltran.
     * @param style table style.
     * @param tp table properties.
     * @param rowIndex row index.
     * @return whether the row is the styled last row of a theme one style.
     */
    private boolean isThemeOneLastRowBorder(Beltran table, DefaultTableStyle style, TableProperties tp, int rowIndex) {
        // True only when rowIndex is the last row, the last-row flag is set, and the template is
        // one of the six theme-one accent classes.
        boolean is = false;
        if (rowIndex == table.getRowSize() - 1 && tp.isLastRow()) {
            if (style instanceof TableStyle_Theme1_Accent1) {
                is = true;
            } else if (style instanceof TableStyle_Theme1_Accent2) {
                is = true;
            } else if (style instanceof TableStyle_Theme1_Accent3) {
                is = true;
            } else if (style instanceof TableStyle_Theme1_Accent4) {
                is = true;
            } else if (style instanceof TableStyle_Theme1_Accent5) {
                is = true;
            } else if (style instanceof TableStyle_Theme1_Accent6) {
                is = true;
            }
        }
        return is;
    }

    /**
     * True exactly for the six theme-two accent template classes; the table and properties
     * arguments play no part in the result.
     */
    private boolean isThemeTwoStyle(Beltran table, DefaultTableStyle style, TableProperties tp) {
        boolean is = false;
        if (style instanceof TableStyle_Theme2_Accent1) {
            is = true;
        } else if (style instanceof TableStyle_Theme2_Accent2) {
            is = true;
        } else if (style instanceof TableStyle_Theme2_Accent3) {
            is = true;
        } else if (style instanceof TableStyle_Theme2_Accent4) {
            is = true;
        } else if (style instanceof TableStyle_Theme2_Accent5) {
            is = true;
        } else if (style instanceof TableStyle_Theme2_Accent6) {
            is = true;
        }
        return is;
    }

    /**
     * @param g graphics object.
     * @param view beltranTableView.
     * @param tloNulLfc line style.
     * @param rect area whose right edge is drawn.
     */
    private void paintRightBorder(Graphics2D g, BeltranTableView view, TableLineContext tloNulLfc, Rectangle2D rect, AffineTransform transform) {
        double x = rect.getX();
        double y = rect.getY();
        double width = rect.getWidth();
        double height = rect.getHeight();

        // A vertical line along x plus width, the right edge of the run, from top to bottom.
        Shape line = new Line2D.Double(x + width, y, x + width, y + height);
        this.strokeShape(g, view, tloNulLfc, transform.createTransformedShape(line));
    }

    /**
     * @param table beltran.
     * @param view beltranTableView.
     * @param i row index.
     * @param j column index.
     * @param cell TableCell.
     * @return right border style, or null.
     */
    private TableLineContext getRightBorderStyle(Beltran table, BeltranTableView view, int i, int j, TableCell cell) {
        TableCellProperties cellProperties = cell.getTableCellProperties();
        TableLineContext rightBorderStyle = null;

        // Mirrors the bottom edge with rows and columns swapped. A horizontal-merge continuation
        // without its own right line walks left to the cell with gridSpan above 1. If that cell
        // continues a vertical merge, the code walks up in its column to the cell with rowSpan
        // above 1 and uses that cell's right line.
        TableLineProperties rightBorder = cellProperties.getRightBorderLineProperties();
        if(rightBorder == null) {
            if(cell.isHorizontalMerge()) {
                // walk left to the cell that starts the horizontal merge
                int idx = j - 1;
                TableCell tcNul;
                TableElementList cells = ((TableRow) table.getTableRowList().get(i)).getTableCellList();
                while (true) {
                    tcNul = (TableCell) cells.get(idx);
                    if (tcNul.getGridSpan() > 1) {
                        break;
                    }
                    idx--;
                }

                if(tcNul.isVerticalMerge()) {
                    // walk up to the cell that starts the vertical merge
                    int rowIdx = i - 1;
                    TableElementList rows = table.getTableRowList();
                    while (true) {
                        TableRow row = (TableRow) rows.get(rowIdx);
                        tcNul = (TableCell) row.getTableCellList().get(idx);
                        if (tcNul.getRowSpan() > 1) {
                            break;
                        }
                        rowIdx--;
                    }
                }

                rightBorder = tcNul.getTableCellProperties().getRightBorderLineProperties();
            }
        }

        if (rightBorder != null)
        {
            rightBorderStyle = rightBorder.getLineContext();
        } else
        {
            // Check table style.
            StyleContext sc = this.resolveCellStyle(table, i, j);
            if (sc != null)
            {
                rightBorderStyle = sc.getContext(BorderType.RightBorder);
            }

            if (rightBorderStyle == null)
            {
                rightBorderStyle = this.resolveStyle(TableStyleApplier.getTableStyle(table),
                        CellStyleType.Whole_Table).getContext(BorderType.RightBorder);
            }
        }

        return rightBorderStyle;
    }

    /**
     * @param g graphics object.
     * @param table beltran.
     * @param view beltranTableView.
     * @param i row index.
     * @param j column index.
     * @param cell TableCell.
     * @param rect cell area.
     */
    private void paintDiagonalDown(Graphics2D g, Beltran table, BeltranTableView view, int i, int j, TableCell cell, Rectangle2D rect, AffineTransform transform) {
        TableCellProperties cellProperties = cell.getTableCellProperties();
        // Diagonals take no part in the template or fallback chain. Only a line set on the cell is
        // drawn, across the full spanned rectangle from the top-left to the bottom-right corner.
        TableLineProperties diagonalBorder = cellProperties.getTopLefttoBottomRightBorderLineProperties();

        if(diagonalBorder != null) {
            double x = rect.getX();
            double y = rect.getY();
            double width = rect.getWidth();
            double height = rect.getHeight();

            Shape line = new Line2D.Double(x, y, x + width, y + height);
            this.strokeShape(g, view, diagonalBorder.getLineContext(), transform.createTransformedShape(line));
        }
    }

    /**
     * @param g graphics object.
     * @param table beltran.
     * @param view beltranTableView.
     * @param i row index.
     * @param j column index.
     * @param cell TableCell.
     * @param rect cell area.
     */
    private void paintDiagonalUp(Graphics2D g, Beltran table, BeltranTableView view, int i, int j, TableCell cell, Rectangle2D rect, AffineTransform transform) {
        TableCellProperties cellProperties = cell.getTableCellProperties();
        // The opposite diagonal, from the bottom-left to the top-right corner, also taken only
        // from the cell's own line.
        TableLineProperties diagonalBorder = cellProperties.getBottomLefttoTopRightBorderLineProperties();

        if(diagonalBorder != null) {
            double x = rect.getX();
            double y = rect.getY();
            double width = rect.getWidth();
            double height = rect.getHeight();

            Shape line = new Line2D.Double(x, y + height, x + width, y);
            this.strokeShape(g, view, diagonalBorder.getLineContext(), transform.createTransformedShape(line));
        }
    }

    /**
     * @param g graphics object.
     * @param view beltranTableView.
     * @param lnFmt line style; nothing is drawn when null.
     * @param shape shape to stroke.
     */
    private void strokeShape(Graphics2D g, BeltranTableView view, TableLineContext lnFmt, Shape shape) {
        // The previous stroke and colour are saved so they can be put back on the shared
        // Graphics2D after drawing.
        Stroke oldStroke = g.getStroke();
        Color oldColor = g.getColor();
        Stroke newStroke = null;

        // A null style means no line. Every paint method relies on this to skip unstyled edges,
        // including the flush of null runs.
        if (lnFmt == null) {
            return;
        }

        // configure stroke according to format
        int zoom = view.getDrawingView().getZoomFactor();
        int dpi = view.getDrawingView().getResolution();
        double lnWidth = lnFmt.resolveWidth((Shape2)view.getModel());
        lnWidth = lnWidth * zoom / 100.0;
        lnWidth = lnWidth * dpi / 72.0;

        // Cap and join are fixed at 0 and the miter limit at 8. The dash pattern and compound
        // style come from the line style's drawing constants.
        int caprArrow = 0;
        int lineJoin = 0;

        newStroke = StrokeFactory.createStroke((float) lnWidth, lnFmt.getDashStyle().toDrawingConstantValue().intValue(),
                caprArrow, lineJoin, 8.0f, lnFmt.getCompoundStyle().toDrawingConstantValue().intValue());

        // set line color
        g.setColor(lnFmt.resolveColor((Beltran)view.getModel()));

        // A FillStroke is painted by filling its stroked outline; other strokes are drawn with
        // g.draw while set on the graphics.
        if (newStroke != null) {
            g.setStroke(newStroke);
            if (newStroke instanceof FillStroke) {
                g.fill(newStroke.createStrokedShape(shape));
            } else {
                g.draw(shape);
            }
            // Restoring the saved state keeps this line's stroke and colour from leaking into
            // later drawing.
            g.setStroke(oldStroke);
            g.setColor(oldColor);
        }
    }

    /**
     * Grows the rectangle by half the width of the outer top and bottom borders.
     *
     * @param view beltranTableView.
     * @param rect rectangle to adjust.
     * @param rowIndex row index.
     * @param rowCount number of rows.
     * @param tcPrs cell properties.
     */
    private void expandRectForBorders(BeltranTableView view, Rectangle2D rect, int rowIndex, int rowCount, TableCellProperties tcPrs) {
        // Changes rect in place through setRect, growing only at the table's first and last rows.
        // A 3-pixel top line gives an offset of round(1.5) = 2, so y moves up 2 and height grows
        // 2, keeping the bottom fixed. A 3-pixel bottom line adds 2 to the height. In a one-row
        // table both apply.
        double x = rect.getX();
        double y = rect.getY();
        double width = rect.getWidth();
        double height = rect.getHeight();

        if(rowIndex == 0) {
            TableLineProperties topLineFormat = tcPrs.getTopBorderLineProperties();

            if(topLineFormat != null) {
                float borderLineWidth = this.getLineWidth(topLineFormat, view);
                int offset = Math.round(borderLineWidth / 2f);
                y -= offset;
                height += offset;
            }
        }

        if(rowIndex == rowCount - 1) {
            TableLineProperties bottomLineFormat = tcPrs.getBottomBorderLineProperties();

            if(bottomLineFormat != null) {
                height += Math.round(this.getLineWidth(bottomLineFormat, view) / 2f);
            }
        }

        rect.setRect(x, y, width, height);
    }

    /**
     * @param prp line properties.
     * @param view beltranTableView.
     * @return the line width in device units.
     */
    private float getLineWidth(TableLineProperties prp, BeltranTableView view) {
        // Same scaling as strokeShape, in float: width × zoom / 100 × dpi / 72. It is 0 when the
        // properties carry no line context, which leaves the rectangle unchanged.
        int zoom = view.getDrawingView().getZoomFactor();
        int dpi = view.getDrawingView().getResolution();

        float result = 0;
        if (prp.getLineContext() != null) {
            result = (float) (prp.getLineContext().resolveWidth((Shape2) view.getModel()) * zoom / 100.0 * dpi / 72.0);
        }

        return result;
    }

    /**
     * @param color line color used in debug mode.
     * @param is2 whether a line style is created at all.
     * @return the fallback line style, or null.
     */
    private TableLineContext createLineStyle(Color color, boolean is2) {

        // Returns null unless is2 holds. Callers pass the table's editability, combined with the
        // debug flag for merge interiors, so fallback lines appear only on editable tables. In
        // debug mode the given colour is dotted, so merge interiors (red) and fallbacks (blue) can
        // be told apart; otherwise the line is solid. The width is fixed at 1.2.
        TableLineContext fallBackLineStyle = null;

        if(is2) {
            fallBackLineStyle = new TableLineContext();

            if(ShowConfig.DEBUG_BEltRAN) {
                fallBackLineStyle.setColor(new SolidFill(color));
                fallBackLineStyle.setDashStyle(STPresetLineDashVal.Dot);
            } else {
                // light border color : 244,247,252
                fallBackLineStyle.setColor(new SolidFill(new Color(244, 247, 252)));
                fallBackLineStyle.setDashStyle(STPresetLineDashVal.Solid);
            }
            fallBackLineStyle.setWidth(1.2);
        }

        return fallBackLineStyle;
    }

    /**
     * @param table beltran.
     * @param rowIndex row index.
     * @param colIndex column index.
     * @return whether the merge spans the same columns as the one in the row above.
     */
    public static boolean isHorizontallyMergedAbove(Beltran table, int rowIndex, int colIndex) {
        // Walks left from colIndex minus 1 to the cell that starts this row's merge (gridSpan
        // above 1). Then it walks left in the row above from colIndex: the first start cell found
        // decides, true when both spans are equal. A plain cell, or row 0, gives false. If both
        // rows merge columns 1 to 3 and colIndex is 2, the row above visits column 2 (a
        // continuation) and then column 1 with span 3, so the result is true.
        boolean has = false;
        TableElementList rows = table.getTableRowList();
        TableElementList cells = ((TableRow) rows.get(rowIndex)).getTableCellList();

        // find the cell that starts the horizontal merge
        int idx = colIndex - 1;
        TableCell cell;
        while(true) {
            cell = (TableCell) cells.get(idx--);
            if(cell.getGridSpan() > 1) {
                break;
            }
        }

        int gridSpanCounter = cell.getGridSpan();
        if (rowIndex > 0) {
            TableRow prevRow = (TableRow) rows.get(rowIndex - 1);
            TableElementList prevCells = prevRow.getTableCellList();
            idx = colIndex;
            while (true) {
                TableCell prevCell = (TableCell) prevCells.get(idx--);
                if (prevCell.getGridSpan() > 1) {
                    has = gridSpanCounter == prevCell.getGridSpan();
                    break;
                }

                if (!prevCell.isHorizontalMerge() && prevCell.getGridSpan() == 1) {
                    break;
                }
            }
        }

        return has;
    }

    /**
     * Determines if the cell at the specified grid location is vertically
     * merged with another to the left.
     * @param table the beltran.
     * @param rowIndex the row index.
     * @param colIndex the column index.
     * @return <code>true</code> if merged; <code>false</code> otherwise.
     */
    public static boolean isVerticallyMergedLeft(Beltran table, int rowIndex,
                                                          int colIndex) {
        // Same test with rows and columns swapped. It walks up column colIndex from rowIndex minus
        // 1 to the start cell (rowSpan above 1). Then it walks up column colIndex minus 1 from
        // rowIndex: the first start cell decides by equal row spans. The outer loop exits only
        // through a start cell, so one must lie above.
        boolean has = false;
        TableElementList rows = table.getTableRowList();

        // find the cell that starts the vertical merge
        int idx = rowIndex - 1;
        while (true) {
            TableRow row = (TableRow) rows.get(idx--);
            TableCell cell = (TableCell) row.getTableCellList()
                    .get(colIndex);
            if (cell.getRowSpan() > 1) {
                int rowSpanCounter = cell.getRowSpan();
                idx = rowIndex;
                if (colIndex > 0) {
                    while (true) {
                        row = (TableRow) rows.get(idx--);
                        TableCell prevCell = (TableCell) row.getTableCellList()
                                .get(colIndex - 1);
                        if (prevCell.getRowSpan() > 1) {
                            return rowSpanCounter == prevCell.getRowSpan();
                        }
                        if (!prevCell.isVerticalMerge()
                                && prevCell.getRowSpan() == 1) {
                            break;
                        }
                    }
                }
                // Reached in column 0, or when a plain cell in the left column stopped the walk;
                // both give false.
                return has;
            }
        }
    }

    /**
     * Get border style of top border cell at (rowIdx, colIdx).
     * @param table beltran.
     * @param rowIdx rowIndex.
     * @param colIdx colIndex.
     * @return top border of the cell that starts the horizontal merge.
     */
    private TableLineProperties getInheritedTopBorder(Beltran table, int rowIdx, int colIdx) {
        // Walks left from colIdx minus 1 to the first cell with gridSpan above 1 and returns its
        // top line, which may be null. Such a cell must lie to the left, since the loop has no
        // other exit.
        TableCell cell;
        int idx = colIdx - 1;
        TableElementList cells = ((TableRow) table.getTableRowList().get(rowIdx)).getTableCellList();
        while (true) {
            cell = (TableCell) cells.get(idx--);
            if (cell.getGridSpan() > 1) {
                return cell.getTableCellProperties().getTopBorderLineProperties();
            }
        }
    }

    /**
     * Get border style of left border cell at (rowIdx, colIdx).
     *
     * @param table beltran.
     * @param rowIdx rowIndex.
     * @param colIdx colIndex.
     * @return TableLineProperties.
     */
    private TableLineProperties getInheritedLeftBorder(Beltran table, int rowIdx, int colIdx) {
        // Walks up from rowIdx minus 1 to the first cell with rowSpan above 1 in the same column
        // and returns its left line, which may be null. As with the top version, such a cell must
        // exist above.
        TableCell cell;
        int idx = rowIdx - 1;
        TableElementList rows = table.getTableRowList();
        while (true) {
            TableRow row = (TableRow) rows.get(idx--);
            cell = (TableCell) row.getTableCellList().get(colIdx);
            if (cell.getRowSpan() > 1) {
                return cell.getTableCellProperties().getLeftBorderLineProperties();
            }
        }
    }
}
