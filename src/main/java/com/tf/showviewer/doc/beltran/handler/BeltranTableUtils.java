/*
 * Helpers for a table object that measure columns and rows from cell margins, convert fills and
 * borders between drawing formats and the table's own cell contexts, and report values shared by a
 * set of cells. Most methods pick their cells the same way: when the bounding range of the
 * selection has a range, only selected cells count; otherwise every cell in the table does. The
 * "uniform" getters take the first cell's value and compare each later cell with it, flagging a
 * mismatch with a sentinel (fill type -1, anchor -1, a side of Integer.MIN_VALUE, or a false
 * validity flag). When the view's viewport is in single-cell mode they read only the cell at the
 * view's last point, whose x is the row index and y the column index.
 */
package com.tf.showviewer.doc.beltran.handler;

import com.tf.drawing.DrawingColor;
import com.tf.drawing.FillFormat;
import com.tf.drawing.LineFormat;
import com.tf.drawing.LineStroke;
import com.tf.drawing.PictureFillFormat;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableCellProperties;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.context.TableCellFillContext;
import com.tf.showviewer.doc.beltran.context.TableEffectContext;
import com.tf.showviewer.doc.beltran.context.TableFillType;
import com.tf.showviewer.doc.beltran.context.TableLineContext;
import com.tf.showviewer.doc.beltran.simpletype.STCompoundLine;
import com.tf.showviewer.doc.beltran.simpletype.STCoordinate;
import com.tf.showviewer.doc.beltran.simpletype.STPresetLineDashVal;
import com.tf.showviewer.doc.beltran.simpletype.STTextAnchoringType;
import com.tf.showviewer.slideview.beltranview.BeltranTableView;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.util.ArrayList;

/**
 * cell utilities
 */
public class BeltranTableUtils {
	
	
	
	/**
	 * create a default margin
	 * 
	 * @return the Insets instance which contains default margins.
	 */
	public static Insets getDefaultMargins() {
		// A new Insets is built on each call because callers overwrite its fields with per-cell
		// overrides; the constructor order is top, left, bottom, right, so top and bottom get 72
		// and left and right get 144.
		Insets margins = new Insets(72 , 144, 72, 144);
			return margins;
	}
	
	/**
	 * The default padding value of the cell.
	 */
	private static Integer defaultPadding = UnitConverter.convertUnits(25400,
			3, 2);
	
	/**
	 * get the default padding value of the cell.
	 * 
	 * @return the default padding value.
	 */
	public static Integer getDefaultPadding() {
		// The value is computed once, when the class loads, and the same Integer is returned every
		// time.
		return defaultPadding;
	}

	/**
	 * get the width of the indicated column
	 * 
	 * @param beltran
	 *            the Beltran
	 * @param col
	 *            the column index
	 * @return the column width
	 */
	public static int getColumnWidth(Beltran beltran, int col) {

		// Stays -1 if the table has no rows, so callers get -1 rather than a width.
		int maxWidth = -1;
		
		Integer padding = getDefaultPadding();

		// Every row supplies its cell at the same column index, so the result is the widest
		// requirement found in that column.
		for (TableRow row : (Iterable<TableRow>) beltran.getTableRowList()) {

			TableCell cell = (TableCell) row.getTableCellList().get(col);
			TableCellProperties props = cell.getTableCellProperties();

			// Fresh defaults for each cell keep one cell's overrides from carrying into the next.
			Insets margins = getDefaultMargins();

			STCoordinate lm = props.getLeftMargin();
			if (lm != null) {
				margins.left = lm.getValue().intValue();
			}

			STCoordinate rm = props.getRightMargin();
			if (rm != null) {
				margins.right = rm.getValue().intValue();
			}

			// Padding is added once between the two side margins; with no overrides this gives 144
			// + padding + 144.
			int width = margins.left + padding + margins.right;
			if (maxWidth < width) {
				maxWidth = width;
			}
		}

		return maxWidth;
	}

	/**
	 * get the height pixel-count of the indicated row
	 * 
	 * @param beltran
	 *            the Beltran
	 * @param row
	 *            the row index
	 * @return the row height
	 */
	public static int getRowHeight(Beltran beltran, int row) {

		// Stays -1 if the row has no cells.
		int maxHeight = -1;

		TableRow tableRow = (TableRow) beltran.getTableRowList().get(row);
		for (TableCell cell : (Iterable<TableCell>) tableRow.getTableCellList()) {
			TableCellProperties props = cell.getTableCellProperties();
			
			Insets margins = getDefaultMargins();

			STCoordinate tm = props.getTopMargin();
			if (tm != null) {
				margins.top = tm.getValue().intValue();
			}

			STCoordinate bm = props.getBottomMargin();
			if (bm != null) {
				margins.bottom = bm.getValue().intValue();
			}

			// Unlike the column width, no padding is added here; with no overrides a cell needs 72
			// + 72 = 144.
			int height = margins.top + margins.bottom;
			if (maxHeight < height) {
				maxHeight = height;
			}
		}

		return maxHeight;
	}

	/**
	 * apply fill to the selected table cells, or to all cells if no range is
	 * selected
	 * 
	 * @param beltran
	 *            the Beltran
	 * @param fillFormat
	 *            the fill to apply
	 */
	public static void applyFill(Beltran beltran, FillFormat fillFormat) {

		// One context object is built and the same instance is handed to every target cell.
		TableCellFillContext newFillContext = fromFillFormat(fillFormat);
		
		CellRange selRange = CellRange.boundingRangeOfSelection(beltran);
		
		for (TableRow row : (Iterable<TableRow>) beltran.getTableRowList()) {
			for (TableCell cell : (Iterable<TableCell>) row.getTableCellList()) {
				// With no selected range the test is false for every cell, so the whole table gets
				// the fill.
				if(selRange.hasRange() && !cell.isSelected()) {
					continue;
				}
				cell.getTableCellProperties().setFillContext(newFillContext);
			}
		}
	}
	
	
	/**
	 * get uniform fill of the beltran's selected cells
	 * 
	 * @param beltran
	 *            the Beltran
	 * @return the shared fill, or a format with fill type -1 if the cells
	 *         differ
	 */
	public static FillFormat getFill(Beltran beltran) {
		
		// Holds the first context seen; it ends as null when two cells differ or when no cell was
		// visited.
		TableCellFillContext pick = null;
		CellRange selRange = CellRange.boundingRangeOfSelection(beltran);

		/*
		 * iterate all cells, and see if all cell has the same fill context of it
		 * picks up.
		 */
		trash: {
			for (TableRow row : (Iterable<TableRow>) beltran.getTableRowList()) {
				for (TableCell cell : (Iterable<TableCell>) row.getTableCellList()) {
					if(selRange.hasRange() && !cell.isSelected()) {
						continue;
					}
					TableCellFillContext context = cell.getTableCellProperties().getFillContext();
					if (pick == null) {
						pick = context;
					} else if (!pick.equals(context)) {
						// Clearing the pick before leaving both loops makes the code below produce
						// the no-fill placeholder.
						pick = null;
						break trash;
					}
				}
			}
		}

		FillFormat fillFormat;
		if (pick != null) {
			fillFormat = toFillFormat(pick);
		} else {
			// make a dummy format which doesn't have fill, in case the cells
			// don't share one fill.
			fillFormat = new FillFormat();
			// Fill type -1 tells the caller the cells have no single shared fill.
			fillFormat.setFillType(-1);
		}

		return fillFormat;
	}
	
	/**
	 * create a picture fill context with picture item name of given picture fill.
	 * @param picFill The picture fill format which has item name to fill.
	 * @return new fill context which has picture fill with the given item name.
	 */
	public static TableCellFillContext createPictureFill(PictureFillFormat picFill) {
		// Only the style and the image item name are set; colours, opacity and effects keep
		// whatever the new context starts with.
		TableCellFillContext context = new TableCellFillContext();
		context.setFillStyle(TableFillType.PictureFill);
		context.setImageItemName(picFill.getItemName());
		return context;
	}
	
	/**
	 * Maps a drawing fill to a cell fill context; an unfilled format returns NoFill at once.
	 * Otherwise colours and the image name are copied, and opacity is scaled from a fraction to
	 * 0–255 and truncated, so 0.5 becomes 127.
	 */
	public static TableCellFillContext fromFillFormat(FillFormat fillFormat) {

		TableCellFillContext fillContext = new TableCellFillContext();
		
		if (!fillFormat.isFilled()) {
			fillContext.setFillStyle(TableFillType.NoFill);
			return fillContext;
		}
		
		/*-------------------------
		* 
		* common options(colors, image item name, opacity)
		* 
		*------------------------*/
		// color
		fillContext.setForeground(fillFormat.getForeColor());
		
		// image item
		fillContext.setImageItemName(fillFormat.getImageItemName());
		
		// opacity
		fillContext.setOpacity((int)(fillFormat.getOpacity()*255.0));
		    
	    fillContext.setBackground(fillFormat.getBackColor());
	    
	    
	    /*-------------------------
		* 
		* fill type
		* 
		*------------------------*/
		switch(fillFormat.getFillType()) {
		
		// Fill type codes map as 0 solid, 1 pattern, 2 texture, 3 picture and 4 to 7 gradient; any
		// other code leaves the fill style unset.
		case 0 :
			fillContext.setFillStyle(TableFillType.SolidFill);
			break;
			
		case 3 :
			fillContext.setFillStyle(TableFillType.PictureFill);
			break;
			
		case 1 : 
			fillContext.setFillStyle(TableFillType.PatternFill);
			break;
			
		case 2 : 
			fillContext.setFillStyle(TableFillType.TextureFill);
			break;
			
		// All four gradient codes share one style, so the exact code has to survive in the effects
		// built from the format, where toFillFormat reads it back.
		case 4 : 
		case 5 : 
		case 6 : 
		case 7 : 
			fillContext.setFillStyle(TableFillType.GradientFill);
			fillContext.setEffects(TableEffectContext.fromShape(fillFormat));
			break;
		}
		
		
		return fillContext;
	}
	
	/**
	 * Reverses fromFillFormat: colours are copied for every style, and opacity is divided by 255,
	 * so 127 comes back as about 0.498 rather than the 0.5 it started from.
	 */
	public static FillFormat toFillFormat(TableCellFillContext fillContext) {
		
		FillFormat fillFormat = new FillFormat();
		
		/*-------------------------
		* 
		* common options(colors, opacity)
		* 
		*------------------------*/
		fillFormat.setForeColor(fillContext.getForeground());
		fillFormat.setBackColor(fillContext.getBackground());
		fillFormat.setOpacity(fillContext.getOpacity()/255.0);
		
		/*-------------------------
		* 
		* fill type
		* 
		*------------------------*/
		switch(fillContext.getFillStyle()) {
		
		// Both styles become an unfilled format, though the colours and opacity set above are
		// still carried.
		case NoFill:
		case TableStyleFill:
			fillFormat.setFilled(false);
			break;
			
		// A solid fill carries no image name, unlike the picture, pattern and texture cases below.
		case SolidFill:
			fillFormat.setFillType(0); 
			break;
			
		case PictureFill:
			fillFormat.setFillType(3);
			fillFormat.setImageItemName(fillContext.getImageItemName());
			break;
			
		case PatternFill:
			fillFormat.setFillType(1);
			fillFormat.setImageItemName(fillContext.getImageItemName());
			break;
			
		case TextureFill:
			fillFormat.setFillType(2);
			fillFormat.setImageItemName(fillContext.getImageItemName());
			break;
			
		// The gradient case expects the context to carry effects; the fill type is restored from
		// them rather than fixed, so any of codes 4 to 7 round-trips.
		case GradientFill:
			TableEffectContext effect = fillContext.getEffects();
			fillFormat.setFillType(effect.getFillType());
			fillFormat.setGradientStops(effect.getGradientStops());
			fillFormat.setGradientAngle(effect.getFillGradient().getAngle());
			fillFormat.setGradientFocus(effect.getFillGradient().getFocus());
			break;
		}
	    
		return fillFormat;
	}
	
	public static TableLineContext toContextLine(
			LineFormat drawingLine) {
		// An invisible line is returned as null, which toDrawingLine turns back into an invisible
		// format.
		TableLineContext line = null;

		if (drawingLine.isVisible()) {
			line = new TableLineContext();
			line.setColor(drawingLine.getColor());
			// Compound codes 0 to 4 are mapped; any other code leaves the compound style unset.
			switch (drawingLine.getCompoundType()) {
			case 0:
				line.setCompoundStyle(STCompoundLine.SingleLine);
				break;
			case 1:
				line.setCompoundStyle(STCompoundLine.DoubleLines);
				break;
			case 2:
				line.setCompoundStyle(STCompoundLine.ThickThinDoubleLines);
				break;
			case 3:
				line.setCompoundStyle(STCompoundLine.ThinThickDoubleLines);
				break;
			case 4:
				line.setCompoundStyle(STCompoundLine.ThinThickThinTripleLines);
				break;
			}
			line.setDashStyle(STPresetLineDashVal.getValue(drawingLine.getDashStyle()));
			line.setLineStroke(drawingLine.getLineStroke());
		}

		return line;
	}
	
	public static LineFormat toDrawingLine(
			TableLineContext lineFormatContext) {

		// A new format is returned in both branches, so the result is never null.
		LineFormat drawingLine = new LineFormat();
		
		if (lineFormatContext != null) {
			STCompoundLine type = lineFormatContext.getCompoundStyle();
			// The context must have a compound style, since a switch on a null enum value throws
			// NullPointerException.
			switch (type) {
			case SingleLine:
				drawingLine.setCompoundType(0);
				break;
			case DoubleLines:
				drawingLine.setCompoundType(1);
				break;
			case ThickThinDoubleLines:
				drawingLine.setCompoundType(2);
				break;
			case ThinThickDoubleLines:
				drawingLine.setCompoundType(3);
				break;
			case ThinThickThinTripleLines:
				drawingLine.setCompoundType(4);
				break;
			}
			drawingLine.setDashStyle(lineFormatContext.getDashStyle().toDrawingConstantValue());
			// Colours of any type other than DrawingColor are passed on as null.
			drawingLine.setColor(lineFormatContext.getColor() instanceof DrawingColor ? (DrawingColor) lineFormatContext.getColor() : null);
			drawingLine.setLineStroke((LineStroke) lineFormatContext.getLineStroke());
		} else {
			// A null context, which toContextLine produces for invisible lines, maps back to an
			// invisible line.
			drawingLine.setVisible(false);
		}

		return drawingLine;
	}
	
	/*-------------------------
	 * 
	 * value handling methods
	 * 
	 *------------------------*/
	
	/**
	 * if no uniform anchor type contained, return -1
	 * 
	 * @param beltran
	 *            the Beltran
	 * @param view
	 *            the table view
	 * @return the shared anchor type, or -1
	 */
	public static int getUniformAnchor(Beltran beltran, BeltranTableView view) {
		Integer alignment = null;

		// Multi-cell mode compares anchors across cells; single-cell mode just reports the cell
		// under the last point.
		if (!view.getViewport().isSingleCellMode()) {
			
			CellRange selRange = CellRange.boundingRangeOfSelection(beltran);
			
			if(selRange.hasRange()) {
				
				ArrayList<TableCell> cells = selRange.getSelectedCells();
				
				for(TableCell cell: cells) {
					int anchorType = getAnchorType(cell);
					if(alignment==null) {
						alignment = anchorType;
					}else if(alignment != anchorType) {
						alignment = -1;
						break;
					}
				}
			}else {
				// The labelled block lets a mismatch leave both loops at once with -1 in place.
				twistmap: {
					for (TableRow row : (Iterable<TableRow>) beltran.getTableRowList()) {
						for (TableCell cell : (Iterable<TableCell>) row.getTableCellList()) {

							int anchorType = getAnchorType(cell);
							if (alignment == null) {
								alignment = anchorType;
							} else if (alignment != anchorType) {
								alignment = -1;
								break twistmap;
							}
						}
					}
				}
			}

		} else {

			Point p = view.getLastPoint();
			// The last point's x picks the row and its y the column within that row.
			TableCell cell = (TableCell) ((TableRow) beltran.getTableRowList().get(p.x)).getTableCellList().get(p.y);
			alignment = getAnchorType(cell);
		}

		return alignment;
	}

	private static Integer getAnchorType(TableCell cell) {
		// The anchor-centre flag is unboxed in the switch below, so it must not be null for a cell
		// that reaches it.
		Boolean anchorCtr = cell.getTableCellProperties().getAnchorCenter();
		STTextAnchoringType defAnchor = cell.getTableCellProperties().getAnchor();
		
		// A cell without an anchor is treated as top-anchored.
		defAnchor = defAnchor != null ? defAnchor: STTextAnchoringType.Top;
		
		Integer anchorType;
		
		switch (defAnchor) {
		case Center:
			// Codes run 0 top, 1 centre, 2 bottom, plus 3 when the text is also anchored centre,
			// so a bottom anchor with the flag gives 5.
			anchorType = anchorCtr ? 4 : 1;
			break;
		case Bottom:
			anchorType = anchorCtr ? 5 : 2;
			break;

		case Top:
		default:
			anchorType = anchorCtr ? 3 : 0;
			break;
		}
		
		return anchorType;
	}
	
	/**
	 * if no uniform margin contained, that side of the result is
	 * Integer.MIN_VALUE
	 * 
	 * @param beltran
	 *            the Beltran
	 * @param view
	 *            the table view
	 * @return the shared margins
	 */
	public static Insets getUniformMargins(Beltran beltran, BeltranTableView view) {
		
		// Stays null if no cell is visited.
		Insets margins = null;

		if (view.getViewport().isSingleCellMode()) {
			Point p = view.getLastPoint();
			TableCell cell = (TableCell) ((TableRow) beltran.getTableRowList().get(p.x)).getTableCellList().get(p.y);
			margins = getCellMargins(cell);
		} else {
			
			CellRange selRange = CellRange.boundingRangeOfSelection(beltran);
			
			if(selRange.hasRange()) {
				ArrayList<TableCell> cells = selRange.getSelectedCells();
				for(TableCell cell: cells) {
					
					Insets cm = getCellMargins(cell);
					if (margins == null) {
						// The first cell's Insets is kept and changed in place, which only works
						// because getCellMargins returns a new object for each cell.
						margins = cm;
					} else {
						// Each side is compared on its own; with lefts of 144, 100 and 144 the
						// left turns Integer.MIN_VALUE at the second cell and stays so, while the
						// other sides may still match.
						if (margins.left != cm.left)
							margins.left = Integer.MIN_VALUE;
						if (margins.right != cm.right)
							margins.right = Integer.MIN_VALUE;
						if (margins.top != cm.top)
							margins.top = Integer.MIN_VALUE;
						if (margins.bottom != cm.bottom)
							margins.bottom = Integer.MIN_VALUE;
					}
				}
				
			}else {
				for (TableRow row : (Iterable<TableRow>) beltran.getTableRowList()) {
					for (TableCell cell : (Iterable<TableCell>) row.getTableCellList()) {
					
						Insets cm = getCellMargins(cell);
						if (margins == null) {
							margins = cm;
						} else {
							if (margins.left != cm.left)
								margins.left = Integer.MIN_VALUE;
							if (margins.right != cm.right)
								margins.right = Integer.MIN_VALUE;
							if (margins.top != cm.top)
								margins.top = Integer.MIN_VALUE;
							if (margins.bottom != cm.bottom)
								margins.bottom = Integer.MIN_VALUE;
						}
					}
				}
			}
		}

		return margins;
	}
	
	/**
	 * Same override rule as the column and row measurements: the default for each side unless the
	 * cell gives its own value.
	 */
	private static Insets getCellMargins(TableCell cell) {
		TableCellProperties props = cell.getTableCellProperties();
		STCoordinate lm = props.getLeftMargin();
		STCoordinate rm = props.getRightMargin();
		STCoordinate tm = props.getTopMargin();
		STCoordinate bm = props.getBottomMargin();
		Insets cm = BeltranTableUtils.getDefaultMargins();
		if (lm != null)
			cm.left = lm.getValue().intValue();
		if (rm != null)
			cm.right = rm.getValue().intValue();
		if (tm != null)
			cm.top = tm.getValue().intValue();
		if (bm != null)
			cm.bottom = bm.getValue().intValue();
		return cm;
	}
	
	/**
	 * returns { valid, width }: valid is false if the cells don't share one
	 * width
	 * 
	 * @param beltran
	 *            the Beltran
	 * @param view
	 *            the table view
	 * @return the validity flag and the cell width
	 */
	public static Object[] getUniformWidth(Beltran beltran, BeltranTableView view) {
		// Stays null when no cell is visited; after a mismatch it still holds the first cell's
		// width.
		Double width = null;
		boolean valid = true;
		
		if (!view.getViewport().isSingleCellMode()) {
			
			CellRange selRange = CellRange.boundingRangeOfSelection(beltran);
			
			if(selRange.hasRange()) {
				ArrayList<Point> cells = selRange.getSelectedPoints();
				for(Point p: cells) {
					double currentWidth = getCellSize(view, p).getWidth();
					if(width==null) {
						width = currentWidth;
					}else if(width != currentWidth){
						valid = false;
						break;
					}
				}
			}else {
				retwist: {
					// Indices are passed as Point(row, col), matching the row-in-x, column-in-y
					// order used by getCellSize.
					for (int row = 0; row < beltran.getRowSize(); row++) {
						for (int col = 0; col < beltran.getColumnSize(); col++) {

							double currentWidth = getCellSize(view, new Point(row, col)).getWidth();
							if (width == null) {
								width = currentWidth;
							} else if (width != currentWidth) {
								valid = false;
								break retwist;
							}
						}
					}
				}
			}



		} else {
			Point lastPoint = view.getLastPoint();
			Dimension size = getCellSize(view, lastPoint);
			width = size.getWidth();
		}

		// The array holds a Boolean and a Double; in single-cell mode the flag is always true.
		return new Object[] { valid, width };
	}
	
	/**
	 * returns { valid, height }: valid is false if the cells don't share one
	 * height
	 * 
	 * @param beltran
	 *            the Beltran
	 * @param view
	 *            the table view
	 * @return the validity flag and the cell height
	 */
	public static Object[] getUniformHeight(Beltran beltran, BeltranTableView view) {
		// Works like getUniformWidth but reads each cell's height instead of its width.
		Double height = null;
		boolean valid = true;
		
		if (!view.getViewport().isSingleCellMode()) {
			
			CellRange selRange = CellRange.boundingRangeOfSelection(beltran);
			
			if(selRange.hasRange()) {
				ArrayList<Point> cells = selRange.getSelectedPoints();
				for(Point p: cells) {
					double currentHeight = getCellSize(view, p).getHeight();
					if(height==null) {
						height = currentHeight;
					}else if(height != currentHeight){
						valid = false;
						break;
					}
				}
			}else {
				retwist: {
					for (int row = 0; row < beltran.getRowSize(); row++) {
						for (int col = 0; col < beltran.getColumnSize(); col++) {

							double currentHeight = getCellSize(view, new Point(row, col)).getHeight();
							if (height == null) {
								height = currentHeight;
							} else if (height != currentHeight) {
								valid = false;
								break retwist;
							}
						}
					}
				}
			}

		} else {
			Point lastPoint = view.getLastPoint();
			Dimension size = getCellSize(view, lastPoint);
			height = size.getHeight();
		}

		// The array holds a Boolean and a Double; height is null when no cell was visited.
		return new Object[] { valid, height };
	}
	
	private static Dimension getCellSize(BeltranTableView view, Point p) {
		// Sizes come from the view's layout handler, so they reflect the laid-out cell rather than
		// the margins stored in the model.
		return view.getLayoutHandler().getCellBoundsAt(p.x, p.y, false).getRectangle().getSize();
	}
}
