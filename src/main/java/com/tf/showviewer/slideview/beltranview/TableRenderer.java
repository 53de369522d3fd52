/*
 * Paints a table view from its layout: it converts row and column bounds to device pixels and
 * passes the table origin, row heights and column widths first to a cell painter and then to a
 * border painter, so borders are drawn over the cell fills. The graphics color and stroke are
 * saved and restored around the work. When the ShowConfig debug flag is set, highlight,
 * construction and size markers are drawn as well.
 */
package com.tf.showviewer.slideview.beltranview;

import com.tf.drawing.ShapeView;
import com.tf.showviewer.ShowConfig;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.handler.TableLayout;
import com.tf.showviewer.slideview.drawingview.DrawingViewRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

public class TableRenderer extends DrawingViewRenderer {

	/**
	 * Region painting does nothing for tables.
	 */
	@Override
	public void paintRegion(Graphics2D g2d, ShapeView view, Rectangle bounds) {
	}
	
	private BeltranCellStyleResolver cellPainter = new CellPainter();
	private BeltranCellStyleResolver borderPainter = new TableBorderRenderer(false);
		
	@Override
	public void paint(Graphics2D g2d, ShapeView view) {
		// The painters may change color and stroke, so both are saved here and restored at the
		// end.
		Color color = g2d.getColor();
		Stroke stroke = g2d.getStroke();
		
		// 각 셀을 그려주고 Border도 그린다.

		if (ShowConfig.DEBUG_BEltRAN) {
        	// HighLight 지우기
        	BeltranDebugPainter.fillHighlightRegion(g2d, view, ((BeltranTableView)view).getLayoutHandler().getBounds());
        	BeltranDebugPainter.drawUnderConstruction(g2d, view);
        }
		
        Beltran table = (Beltran)view.getModel();
        BeltranTableView tsv = (BeltranTableView)view;
        TableLayout handler = tsv.getLayoutHandler();

        Rectangle2D tableRect = tsv.getDrawingView().getDeviceBounds2D(handler.getBounds());
        
        // The table origin is truncated to whole device pixels.
        int tableX = Double.valueOf(tableRect.getX()).intValue();
        int tableY = Double.valueOf(tableRect.getY()).intValue();
        Point startPoint = new Point(tableX, tableY);
        
        // Row heights are measured through column 0 and column widths through row 0, each rounded
        // on its own. Example: 19.6 becomes 20, so their sum can differ slightly from the table's
        // device size.
        int[] rowHeights = new int[table.getRowSize().intValue()];
        for (int i = 0; i < table.getRowSize().intValue(); i++) {
            Rectangle2D bounds = tsv.getDrawingView().getDeviceBounds2D(
            		handler.getCellBoundsAt(i, 0, false));
            rowHeights[i] = (int) java.lang.Math.round(bounds.getHeight());
        }

        int[] columnWidths = new int[table.getColumnSize().intValue()];
        for (int i = 0; i < table.getColumnSize().intValue(); i++) {
            Rectangle2D bounds = tsv.getDrawingView().getDeviceBounds2D(
            		handler.getCellBoundsAt(0, i, false));
            columnWidths[i] = (int) java.lang.Math.round(bounds.getWidth());
        }
        
        // Cells are painted first and borders second, so borders stay on top.
        cellPainter.paintCells(g2d, tsv, startPoint, rowHeights, columnWidths);
		borderPainter.paintCells(g2d, tsv, startPoint, rowHeights, columnWidths);
        
        if (ShowConfig.DEBUG_BEltRAN) {
        	// table 의 width 와 height 정보
        	BeltranDebugPainter.drawSizeMarkers(g2d, tsv);
        }
        g2d.setColor(color);
        g2d.setStroke(stroke);
    }

	/**
	 * Tables paint no decorations or overlay.
	 */
	public void paintDecorations(Graphics2D g2d, ShapeView view) {
		return;		
	}

	public void paintOverlay(Graphics2D g2d, ShapeView view) {
		return;		
	}
}
