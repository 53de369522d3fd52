/*
 * Paints diagnostic overlays over a table view: translucent fills for cell margins, cell bounds
 * and highlight regions, text markers for merges, spans and selection, row-height and column-width
 * rulers, and a placeholder notice. Each static method converts model-space rectangles to device
 * space through the view's drawing view before painting. Most of them save the graphics color and
 * font and put them back afterwards. The class holds no state and cannot be instantiated.
 */
package com.tf.showviewer.slideview.beltranview;

import com.tf.drawing.RectHolder;
import com.tf.drawing.ShapeView;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableElementList;
import com.tf.showviewer.doc.beltran.TableGridColumn;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.handler.BeltranTableUtils;
import com.tf.showviewer.doc.beltran.handler.TableLayout;
import com.tf.showviewer.text.CellFormat;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Diagnostic overlays for table views.
 */
public class BeltranDebugPainter {

	private BeltranDebugPainter() {

	}

	public static void drawMarginHighlight(Graphics2D g, BeltranTableView view, TableCell cell, Rectangle bounds) {
		Color oldColor = g.getColor();
		g.setColor(new Color(255, 0, 0, 75));

		// Margins start from the BeltranTableUtils defaults, and each side set on the cell
		// replaces its default.
		Insets insets = BeltranTableUtils.getDefaultMargins();

		if (cell.getTableCellProperties().getLeftMargin() != null) {
			insets.left = cell.getTableCellProperties().getLeftMargin().getValue().intValue();
		}
		if (cell.getTableCellProperties().getRightMargin() != null) {
			insets.right = cell.getTableCellProperties().getRightMargin().getValue().intValue();
		}
		if (cell.getTableCellProperties().getTopMargin() != null) {
			insets.top = cell.getTableCellProperties().getTopMargin().getValue().intValue();
		}
		if (cell.getTableCellProperties().getBottomMargin() != null) {
			insets.bottom = cell.getTableCellProperties().getBottomMargin().getValue().intValue();
		}

		// draw left, right
		RectHolder rect = new RectHolder(new Rectangle(insets.top, insets.bottom, insets.left, insets.right));
		Rectangle2D r = view.getDrawingView().getDeviceBounds2D(rect);
		Rectangle temp = r.getBounds();

		g.fillRect(bounds.x, bounds.y, temp.width, bounds.height);
		g.fillRect(bounds.x + bounds.width - temp.height, bounds.y, temp.height, bounds.height);

		// draw top, bottom

		rect = new RectHolder(new Rectangle(insets.left, insets.right, insets.top, insets.bottom));
		r = view.getDrawingView().getDeviceBounds2D(rect);
		temp = r.getBounds();

		g.fillRect(bounds.x, bounds.y, bounds.width, temp.width);
		g.fillRect(bounds.x, bounds.y + bounds.height - temp.height, bounds.width, temp.height);

		g.setColor(oldColor);
	}

	public static void drawCellBounds(Graphics2D g, BeltranTableView view, TableCell cell, CellFormat tf) {
		Color oldColor = g.getColor();
		g.setColor(new Color(0, 0, 255, 25));

		// The model rectangle takes the cell's location, its layout width and the text frame's
		// height, and is then converted to device space.
		RectHolder rect = new RectHolder(new Rectangle(view.getCellLocation(tf), new Dimension(view.getLayoutHandler()
						.getCellBounds(cell, true).getWidth(), tf.getBounds().height)));
		Rectangle2D r = view.getDrawingView().getDeviceBounds2D(rect);

		Rectangle r2 = new Rectangle(r.getBounds().getLocation(), tf.getTextBox().getSize());

		// Whichever is narrower is filled: either the text box, placed at the device location with
		// its size used unconverted, or the whole converted cell rectangle.
		if (r2.width < r.getWidth()) {
			g.fill(r2);
		} else {
			g.fill(r);
		}
		g.setColor(oldColor);

	}

	public static void drawCellMarkers(Graphics2D g, BeltranTableView view, TableLayout tableLayout, int i, int j,
					TableCell currentCell) {

		Rectangle2D r = view.getDrawingView().getDeviceBounds2D(tableLayout.getCellBoundsAt(i, j, false));

		Font oldFont = g.getFont();
		Color oldColor = g.getColor();

		if (currentCell.isSelected()) {
			g.setColor(Color.WHITE);
		} else {
			g.setColor(Color.RED);
		}

		// Labels run left to right on one baseline, one glyph height below the cell top. px
		// advances by the width of "V" for single letters and by twice that for two-character
		// tags. For example, a horizontally merged cell with grid span 3 shows H, then G3 at px +
		// width + 1.
		g.setFont(oldFont.deriveFont(10f));
		Rectangle2D bounds = g.getFontMetrics().getStringBounds("V", g);

		int px = (int) (r.getX() + 3);
		int py = (int) (r.getY() + bounds.getHeight());

		if (currentCell.isHorizontalMerge()) {
			g.drawString("H", px, py);
			px += bounds.getWidth() + 1;
		}

		if (currentCell.isVerticalMerge()) {
			g.drawString("V", px, py);
			px += bounds.getWidth() + 1;
		}

		if (currentCell.getGridSpan() > 1) {
			g.drawString("G" + currentCell.getGridSpan(), px, py);
			px += bounds.getWidth() * 2 + 1;
		}

		if (currentCell.getRowSpan() > 1) {
			// Span tags sit 7 pixels further right than the running x, and the selection mark sits
			// 10 pixels further right.
			g.drawString("R" + currentCell.getRowSpan(), px + 7, py);
			px += 7 + bounds.getWidth() * 2 + 1;
		}

		if (currentCell.isSelected()) {
			g.drawString("s", px + 10, py);
		}

		g.setColor(oldColor);
		g.setFont(oldFont);
	}

	public static void drawCellLabel(Graphics2D g, int row, int col, TableCell currentCell, Rectangle2D r) {
		Font oldFont = g.getFont();
		Color oldColor = g.getColor();

		if (currentCell.isSelected()) {
			g.setColor(Color.WHITE);
		} else {
			g.setColor(Color.RED);
		}

		g.setFont(oldFont.deriveFont(10f));
		Rectangle2D bounds = g.getFontMetrics().getStringBounds("(", g);

		int px = (int) (r.getX() + 3);
		// The first line shows the cell's row and column, followed by an s when the cell is
		// selected; span tags go on a second line at twice the glyph height.
		g.drawString("(" + row + "," + col + ")" + (currentCell.isSelected() ? "s" : ""), px, (int) (r.getY() + bounds.getHeight()));

		int py = (int) (r.getY() + bounds.getHeight() * 2);

		if (currentCell.getGridSpan() > 1) {
			g.drawString("G" + currentCell.getGridSpan(), px, py);
			px += bounds.getWidth() * 2 + 1;
		}

		if (currentCell.getRowSpan() > 1) {
			g.drawString("R" + currentCell.getRowSpan(), px + 7, py);
		}

		g.setColor(oldColor);
		g.setFont(oldFont);
	}

	public static void drawSizeMarkers(Graphics2D g, BeltranTableView view) {

		Beltran beltran = (Beltran) view.getModel();
		TableLayout tableLayout = view.getLayoutHandler();
		RectHolder origin = tableLayout.getBounds();

		TableElementList rows = beltran.getTableRowList();

		for (int i = 0; i < rows.size(); i++) {
			TableRow tableRow = (TableRow) rows.get(i);

			TableElementList cols = tableRow.getTableCellList();

			Font oldFont = g.getFont();
			Color oldColor = g.getColor();

			// Cell bounds form one flat row-major list, so the last cell of row i sits at
			// i*columns + columns - 1. With three columns, row 1 gives index 5. The column count
			// comes from the current row's cell list.
			int cellIndex = i * cols.size() + cols.size() - 1;

			// The shift by the table origin is applied to a clone rather than to the stored entry,
			// since stored bounds are relative to that origin.
			RectHolder rect = (RectHolder) ((RectHolder) tableLayout.getCellBounds().get(cellIndex)).clone();
			rect.setX((origin.getX() + rect.getX()));
			rect.setY((origin.getY() + rect.getY()));

			Rectangle2D r = view.getDrawingView().getDeviceBounds2D(rect);

			g.setColor(Color.BLACK);
			g.setFont(oldFont.deriveFont(10f));

			// The ruler lies 7 to 12 pixels outside the cell edge. Two ticks mark the top and
			// bottom of the row, a line between them runs 9 pixels out, and the row height value
			// is printed after it.
			int right = 7;
			int left = 12;

			g.draw(new Line2D.Double(r.getX() + r.getWidth() + right, r.getY(), r.getX() + r.getWidth() + left, r
							.getY()));

			g.draw(new Line2D.Double(r.getX() + r.getWidth() + right, r.getY() + r.getHeight(), r.getX() + r.getWidth()
							+ left, r.getY() + r.getHeight()));

			g.draw(new Line2D.Double(r.getX() + r.getWidth() + (right + left) / 2, r.getY() + 2, r.getX()
							+ r.getWidth() + (right + left) / 2, r.getY() + r.getHeight() - 2));

			g.drawString(tableRow.getRowHeight().getValue() + "", (int) (r.getX() + r.getWidth() + left), (int) (r
							.getY() + r.getHeight() / 2) + 5);

			// Column rulers are drawn only once, under the last row, with each column's grid width
			// centred below its cell.
			if (i == rows.size() - 1) {
				TableElementList tableGrid = beltran.getTableGrid().getGridColumnList();

				for (int j = 0; j < cols.size(); j++) {
					int cellIndex1 = (rows.size() - 1) * cols.size() + j;

					RectHolder rect1 = (RectHolder) ((RectHolder) tableLayout.getCellBounds().get(cellIndex1)).clone();
					rect1.setX((origin.getX() + rect1.getX()));
					rect1.setY((origin.getY() + rect1.getY()));

					Rectangle2D r1 = view.getDrawingView().getDeviceBounds2D(rect1);

					g.draw(new Line2D.Double(r1.getX() + r1.getWidth(), r1.getY() + r1.getHeight() + right, r1.getX()
									+ r1.getWidth(), r1.getY() + r1.getHeight() + left));

					g.draw(new Line2D.Double(r1.getX(), r1.getY() + r1.getHeight() + right, r1.getX(), r1.getY()
									+ r1.getHeight() + left));

					g.draw(new Line2D.Double(r1.getX() + 2, r1.getY() + r1.getHeight() + (right + left) / 2, r1.getX()
									+ r1.getWidth() - 2, r1.getY() + r1.getHeight() + (right + left) / 2));

					String txt = ((TableGridColumn) tableGrid.get(j)).getWidth().getValue().toString();
					int twidth = g.getFontMetrics().stringWidth(txt);

					g.drawString(txt, (int) (r1.getX() + r1.getWidth() / 2 - twidth / 2), (int) (r1.getY()
									+ r1.getHeight() + left + right));
				}
			}

			g.setColor(oldColor);
			g.setFont(oldFont);
		}
	}

	/**
	 * Paints a placeholder notice along the top and, rotated, the left edge of the table.
	 * @param g2d graphics to paint on
	 */
	public static void drawUnderConstruction(Graphics2D g2d, ShapeView view) {
		// The cast requires the view to be a BeltranTableView.
		Rectangle2D bounds = view.getDrawingView().getDeviceBounds2D(((BeltranTableView) view).getLayoutHandler().getBounds());

		g2d.setColor(Color.BLACK);

		Font oldFont = g2d.getFont();

		Font mark = oldFont.deriveFont(13f);

		g2d.setFont(mark);

		FontMetrics metric = g2d.getFontMetrics();

		String drawMessage = "Beltran : Under Construction..";

		// The first copy sits above the table's top-left corner. The second is drawn after a
		// 90-degree rotation about that corner, so it runs down the left edge; the saved transform
		// is restored afterwards.
		g2d.drawString(drawMessage, (int) bounds.getX(), (int) bounds.getY() - metric.getAscent() / 2);

		AffineTransform at = g2d.getTransform();
		g2d.transform(AffineTransform.getRotateInstance(Math.toRadians(90.0), bounds.getX(), bounds.getY()));
		g2d.drawString(drawMessage, (int) bounds.getX(), (int) bounds.getY() + metric.getAscent() + 5);
		g2d.setTransform(at);
		g2d.setFont(oldFont);
		g2d.setColor(Color.LIGHT_GRAY);
	}
	/**
	 * Fills the given region with a translucent orange highlight.
	 */
	public static void fillHighlightRegion(Graphics2D g, ShapeView view, RectHolder currentRegion) {
		// The cast assumes the drawing view returns a Rectangle2D.Double, and any other type
		// throws ClassCastException. The fill color is left set on the graphics.
		Rectangle2D.Double region = (Rectangle2D.Double) view.getDrawingView().getDeviceBounds2D(currentRegion);

		g.setColor(new Color(255, 125, 0, 75));

		g.fill(region);
	}
}
