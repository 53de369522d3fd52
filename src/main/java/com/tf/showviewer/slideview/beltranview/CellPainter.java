package com.tf.showviewer.slideview.beltranview;

import com.tf.drawing.DrawingContext;
import com.tf.drawing.util.TransformUtil;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.context.TableCellFillContext;
import com.tf.showviewer.doc.beltran.context.TableFillType;
import com.tf.showviewer.doc.beltran.handler.TableStyleApplier;
import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;
import com.tf.showviewer.text.CellFormat;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * Paints the cells of a table: each cell's fill (its own, or the one the table style gives its
 * position), then the cell's text. Merged cells are painted once over their whole area.
 */
class CellPainter extends BeltranCellStyleResolver {

    @Override
    public void paintCells(Graphics2D g2d, BeltranTableView view, Point origin, int[] rowHeights, int[] columnWidths) {
        Beltran table = (Beltran) view.getModel();
        Rectangle2D bounds = view.getDrawingView().getDeviceBounds2D(view.getLayoutHandler().getBounds());
        AffineTransform saved = g2d.getTransform();
        g2d.transform(TransformUtil.createTransform(table, bounds.getCenterX(), bounds.getCenterY()));

        int y = origin.y;
        for (int row = 0; row < rowHeights.length; row++) {
            TableRow tableRow = (TableRow) table.getTableRowList().get(row);
            int x = origin.x;
            for (int col = 0; col < columnWidths.length; col++) {
                TableCell cell = (TableCell) tableRow.getTableCellList().get(col);
                if (!cell.isHorizontalMerge() && !cell.isVerticalMerge()) {
                    Rectangle area = new Rectangle(x, y, span(columnWidths, col, cell.getGridSpan()),
                            span(rowHeights, row, cell.getRowSpan()));
                    Color color = resolveFill(table, cell, row, col);
                    if (color != null) {
                        g2d.setColor(color);
                        g2d.fill(area);
                    }
                }
                x += columnWidths[col];
            }
            y += rowHeights[row];
        }
        g2d.setTransform(saved);
        paintTexts(g2d, view, table);
    }

    /**
     * The cell's own solid fill, nothing for no fill, else the colour of the table style part for
     * the cell's position, or of the whole table when that part has none.
     */
    private Color resolveFill(Beltran table, TableCell cell, int row, int col) {
        TableCellFillContext fill = cell.getTableCellProperties() == null ? null
                : cell.getTableCellProperties().getFillContext();
        TableFillType type = fill == null ? TableFillType.TableStyleFill : fill.getFillStyle();
        if (type == TableFillType.NoFill) {
            return null;
        }
        if (type == TableFillType.SolidFill && fill.getForeground() != null) {
            return fill.getForeground().toColor(table, fill.getOpacity());
        }
        StyleContext style = resolveCellStyle(table, row, col);
        Color color = style == null ? null : style.resolveColor(table);
        if (color == null) {
            // a part that sets no fill shows the fill of the whole table
            color = TableStyleApplier.getTableStyle(table).getStyleContext(CellStyleType.Whole_Table).resolveColor(table);
        }
        return color;
    }

    private void paintTexts(Graphics2D g2d, BeltranTableView view, Beltran table) {
        for (int row = 0; row < table.getRowSize(); row++) {
            TableRow tableRow = (TableRow) table.getTableRowList().get(row);
            for (int col = 0; col < table.getColumnSize(); col++) {
                TableCell cell = (TableCell) tableRow.getTableCellList().get(col);
                CellFormat text = cell.isHorizontalMerge() || cell.isVerticalMerge() ? null : view.getCellView(cell);
                if (text instanceof DrawingContext) {
                    ((DrawingContext) text).paint(g2d);
                }
            }
        }
    }

    /**
     * Sums the sizes of the grid lines a cell spans, as far as the grid goes.
     */
    private static int span(int[] sizes, int start, int count) {
        int total = 0;
        for (int i = start; i < Math.min(sizes.length, start + count); i++) {
            total += sizes[i];
        }
        return total;
    }
}
