/*
 * Shows a table model as a view: it builds a TableLayout only when first needed, keeps one cell
 * text view per TableCell, and turns device-space mouse points into hit codes for borders, margins
 * and text areas. Change events set layoutDirty. refreshIfNeeded then refreshes geometry, the
 * helper and the layout when the flag is set, when the bounds have moved or while editing. It is
 * called from getOutline, processMouseEvent, repaintSelection and setEditing. Each layout rebuild
 * pauses every cached cell view, writes the layout bounds back into the model if they differ, and
 * stores sorted row boundary coordinates. Painting goes to TableRenderer, which reads the layout
 * back through this view.
 */
package com.tf.showviewer.slideview.beltranview;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.drawing.ChangeEvent;
import com.tf.drawing.HitResult;
import com.tf.drawing.PropertyKey;
import com.tf.drawing.RectHolder;
import com.tf.drawing.Renderer;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeView;
import com.tf.drawing.ViewContext;
import com.tf.drawing.ViewSelectionState;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableCellProperties;
import com.tf.showviewer.doc.beltran.TableElementList;
import com.tf.showviewer.doc.beltran.TableGridColumn;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.handler.BeltranTableUtils;
import com.tf.showviewer.doc.beltran.handler.HitType;
import com.tf.showviewer.doc.beltran.handler.TableLayout;
import com.tf.showviewer.doc.beltran.simpletype.STCoordinate;
import com.tf.showviewer.doc.beltran.simpletype.STTextAnchoringType;
import com.tf.showviewer.doc.beltran.simpletype.STTextVerticalType;
import com.tf.showviewer.documentview.ShowDocumentView;
import com.tf.showviewer.documentview.editor.EditorComponent;
import com.tf.showviewer.slideview.SlideView;
import com.tf.showviewer.slideview.drawingview.DrawingViewFactory;
import com.tf.showviewer.text.TextBoundsUtil;
import com.tf.showviewer.text.CellFormat;
import com.tf.showviewer.text.view.TextShapeView;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 표(Beltran) 도형의 뷰.
 * 셀 뷰 캐시와 레이아웃, 히트 테스트를 관리한다.
 */
public class BeltranTableView extends ShapeView {

	/**
	 * Width in device pixels of the border strips that hitTest checks inside each cell edge. It is
	 * static, so changing it affects every table view.
	 */
	public static int handleSize = 4;
	
	/**
	 * 이미 한번 생성된 뷰들을 저장해 놓기 위해서 사용한다.
	 * View Cache 용.
	 */
	private HashMap	cellViews = new HashMap();
	/**
	 * Stays null until the first getLayoutHandler or refresh call. While it is null, getBounds and
	 * getOutline use the superclass result, and dispose sets it back to null.
	 */
	private TableLayout layoutHandler;
	/**
	 * Forces refreshIfNeeded to refresh even when nothing is dirty. refreshBounds clears it, so
	 * setEditing(true) causes one forced refresh and leaves the flag false again.
	 */
	private boolean editing = false;
	/**
	 * Row (x) and column (y) of the cell found by the last full hitTest, or (-1,-1) when the point
	 * was outside the table.
	 */
	private Point hitPoint = new Point(-1, -1);
	private HitType hitType = HitType.No_Hit;
	/**
	 * Only stored and returned by setLastPoint and getLastPoint; nothing else in this class reads
	 * it.
	 */
	private Point lastPoint = new Point(-1, -1);
	
	
    public BeltranTableView(Beltran model, ViewContext viewContext) {
        super(model, viewContext);
    }

    /**
     * The renderer field comes from the superclass. It is created on first use, and every later
     * call returns the same TableRenderer.
     */
    public Renderer getRenderer() {
        if (renderer == null) {
            renderer = new TableRenderer();
        }
        return renderer;
    }
    
    public void paint(Graphics graphics) {
		Graphics2D g2d = (Graphics2D)graphics;
		
		// The clip is saved and restored around the renderer so that any clip change made while
		// painting cells does not carry over to shapes painted later.
		Shape orgClip = g2d.getClip();
		getRenderer().paint(g2d, this);
		
		g2d.setClip(orgClip);
		
		needsRepaint = false;
	}
	
	/**
	 * The first call builds the layout. That also rewrites the model bounds when they differ and
	 * resets the model's row height list.
	 */
	public TableLayout getLayoutHandler() {
		if (layoutHandler == null) 
			rebuildLayout();
		return layoutHandler;
	}
	
	/**
	 * 도형의 외곽 Rect.
	 */
	@Override
	public Rectangle getBounds() {
		// If no layout exists yet, the superclass bounds are returned, so answering getBounds
		// never triggers a layout build or a write-back to the model.
		if (layoutHandler == null)
			return super.getBounds();
		
		// The layout bounds are in model coordinates. The drawing view converts them to device
		// pixels.
		return getDrawingView().getDeviceBounds2D(getLayoutHandler().getBounds()).getBounds();
	}
	
	/**
	 * 도형 전체의 외곽선.  
	 */
	@Override
	public Area getOutline() {
		if (layoutHandler == null)
			return super.getOutline();
		
		// Brings the layout up to date before the outline is taken from it.
		refreshIfNeeded();
		return new Area(getDrawingView().getDeviceBounds2D(getLayoutHandler().getBounds()));
	}
	
	public boolean refreshIfNeeded() {
		// A refresh is needed when the layout is marked dirty, when no bounds have been recorded
		// yet, or when the current device bounds differ from the recorded ones. The return value
		// tells the caller whether a refresh ran.
		boolean needRefresh = layoutDirty || lastBounds == null || !lastBounds.equals(getBounds());
		
		if ( needRefresh || editing ) {
			refreshBounds();
		}
		
		return needRefresh || editing;
	}
	
	/**
	 * Geometry and the helper are refreshed first. The bounds are then recorded before the layout
	 * is rebuilt, so if the new layout changes the bounds, the next refreshIfNeeded sees a
	 * mismatch and refreshes once more.
	 */
	public void refreshBounds() {
		updateGeometry();
		updateHelper();
		
		if (lastBounds == null) {
			lastBounds = new Rectangle();
		}
		lastBounds.setBounds(getBounds());
		rebuildLayout();
		
		layoutDirty = false;
		editing = false;
	}
	
	private void rebuildLayout() {
		// Every cached cell view is suspended while the new TableLayout is built and resumed
		// afterwards.
		Iterator keys = cellViews.keySet().iterator();
		while (keys.hasNext())
			((CellFormat)cellViews.get(keys.next())).suspendLayout();
		// The old layout object is replaced, not updated, so anything still holding the previous
		// TableLayout keeps stale bounds.
		layoutHandler = new TableLayout((Beltran)getModel(), 
				this);
		
		/*
		 * 레이아웃의 bounds가 테이블의 bounds와 다르면
		 * 테이블에도 적용해 주도록 한다.
		 */
		RectHolder layoutBounds = layoutHandler.getBounds();
		// The model bounds are written only when they actually differ from the layout bounds.
		if (!layoutBounds.equals(getModel().getBounds())) {
			getModel().setBounds(layoutBounds);
		}
		
		keys = cellViews.keySet().iterator();
		while (keys.hasNext())
			((CellFormat)cellViews.get(keys.next())).resumeLayout();
		updateRowHeights();
	}
	
	/**
	 * 각 로우의 위쪽과 아래쪽 경계 좌표를 모아 정렬한 뒤
	 * 모델의 로우 높이 목록으로 설정한다.
	 */
	private void updateRowHeights() {
		// A set is used because the bottom of row i equals the top of row i+1, so n stacked rows
		// usually give n+1 values. Example: rows at y=0 with height 10 and y=10 with height 20
		// give {0, 10, 30}.
		HashSet rowHeights = new HashSet();
		Beltran table = ((Beltran)getModel());

		for (int i = 0; i < table.getRowSize().intValue(); i++) {
			RectHolder startBounds = 
				layoutHandler.getCellBoundsAt(i, 0, false);
			rowHeights.add(startBounds.getY());
			rowHeights.add(startBounds.getY() + startBounds.getHeight());
		}
		Integer[] rowArray = new Integer[rowHeights.size()];
		rowHeights.toArray(rowArray);
		// Sorting is needed because the HashSet has no order. The stored list holds boundary
		// coordinates, not the height of each row.
		Arrays.sort(rowArray);
		
		table.setRowHeightList(rowArray);
	}

	/**
	 * If createCellView returns null, nothing is cached and the next call tries again.
	 */
	public CellFormat getCellView(TableCell cell) {
		CellFormat tf;
		if (!cellViews.containsKey(cell)) {
			tf = createCellView(cell);
		} else {
			tf = (CellFormat) cellViews.get(cell);
		}
		return tf;
	}
	
	private CellFormat createCellView(TableCell cell) {
		CellFormat tv = null;
		
		// The container type decides which factory builds the cell view. Any other container type
		// gives null.
		if (container instanceof SlideView) {
	        tv = ((SlideView)container).createTableCellView(cell, this);
		}else if (container instanceof DrawingViewFactory) {
			tv = ((DrawingViewFactory)container).createTableCellView(cell, this);
		}

		if (tv != null)
			cellViews.put(cell, tv);
		return tv;
	}

	public ViewSelectionState getViewport() {
		return viewport;
	}
	
    /**
     * BoundsChange and CellChange also call repaintSelection, which runs refreshIfNeeded, so the
     * layout is rebuilt at once rather than on the next paint. CellChange and TextChange both
     * rebuild every cell view.
     */
    public void handleEvent(ChangeEvent e) {
        if (e.getType().equals(Beltran.BoundsChange)) {
        	layoutDirty = true;
        	repaintSelection();
        } else if (e.getType().equals(Beltran.CellChange)) {
        	layoutDirty = true;
        	resetCellViews();
        	repaintSelection();
        } else if (e.getType().equals(Beltran.TextChange)) {
        	onTextChange(e);
        	layoutDirty = true;
        } else if (e.getType().equals(Beltran.SelectChange)) {
        	// Selection alone never needs a relayout; a pending dirty flag is kept.
        } else if (e.getType().equals(Shape2.MULTI_CHANGE)){
        	// Each key is still passed to handleChangeType for its side effects on the helper.
        	// After the loop, the layout is marked dirty whatever those calls returned.
        	Set propertyKeys = e.getProperties().keySet();
            for (Iterator i = propertyKeys.iterator(); i.hasNext();) {
                PropertyKey propertyKey = (PropertyKey) i.next();
                if (handleChangeType(propertyKey)) {
                	layoutDirty = true;
                }
            }            
        	layoutDirty = true;
        } else if (handleChangeType(e.getType())) {
        	layoutDirty = true;
        }
        
        // Every event marks the view for repaint, SelectChange included.
        needsRepaint = true;
	}
    
    
    /**
     * 텍스트 변화에 대한 처리
     */	
    private void onTextChange(ChangeEvent event) {
    	// The event contents are not used; every cell view is rebuilt.
    	resetCellViews();
    }	

    private void resetCellViews() {
		Beltran model = (Beltran) getModel();
		// Every cached view is disposed before the map is cleared. Clearing after the loop avoids
		// changing the map while its key iterator is in use.
		Iterator keys = cellViews.keySet().iterator();
		while (keys.hasNext()) {
			(((CellFormat) cellViews.get(keys.next()))).dispose();
			CellFormat jtm = null;
		}		
		cellViews.clear();
		
		// Cell view 생성
		TableElementList rowList = model.getTableRowList();
		// One view is created for each cell, row by row. Cells for which no view can be created
		// stay out of the cache.
		for (Iterator trIter = rowList.iterator(); trIter.hasNext();) {
			TableRow tableRow = (TableRow) trIter.next();
			for (Iterator tdIter = tableRow.getTableCellList().iterator(); tdIter.hasNext();) {
				TableCell tableCell = (TableCell) tdIter.next();
				createCellView(tableCell);
			} 
		}   	
    }

    /**
     * 선택 상태에 따라 helper를 갱신한다.
     */
    protected void updateHelper() {
    	// The helper is rebuilt only while the shape is selected. Its selected flag is set in both
    	// cases.
    	if (helper == null) {
			ensureHelper();
		}
		if (helper != null) {
			boolean sel = viewState.isSelected();
			if (sel) {
				helper.rebuild();
			}
			helper.setSelected(sel);
		}
    }
    
    /**
     * Returns true only for size and geometry changes, which need a relayout. Bounds changes
     * refresh the helper, and tracker changes move it; both return false.
     */
    protected boolean handleChangeType(PropertyKey changeType) {
		if (changeType.equals(Shape2.SIZE_CHANGE)) {
			return true;
		} else if (changeType.equals(Shape2.BOUNDS_CHANGE)) {
			updateHelper();
		} else if (changeType.equals(Shape2.TRACKER_CHANGE)) {
			if ( helper != null ) {
				helper.relocate();
			}
		} else if (changeType.equals(Shape2.GEOMETRY_CHANGE)) {
			return true;
		}
		
		return false;
	}
    
    protected void ensureHelper() {
    	if (helper == null) {
			// The tracker container is created once and then reused until the superclass clears
			// it.
			helper = new BeltranTrackerContainer(this);
    	}
    }

	/** 
	 * 해당 포인트가 테이블이나 셀의 어느 영역에 해당하는지 돌려준다. 
	 */	
	public int hitTest(int target_x, int target_y) {
		// This local shadows the hitType field. The field and hitPoint are updated only at the
		// end.
		HitType hitType = HitType.No_Hit;
		SlideView drawingView = (SlideView)getDrawingView();
		
		Rectangle2D parentShapeBounds =
			drawingView.getDeviceBounds2D(getLayoutHandler().getBounds());
		
		
		Point targetCellPos = null;
		// A point outside the table's device bounds gives No_Hit and a hit point of (-1,-1).
		if (parentShapeBounds.getBounds().contains(target_x, target_y)) {
			
			/* 0. Table 자체에 대한 선택 */
			hitType = HitType.Table_All;

			/* 개수가 1보다 크면 Table 전체로 돌려준다. */
			if(drawingView.getSelectionCount() > 1){
				// With more than one shape selected, the method returns Table_All here without
				// updating the hitType or hitPoint fields.
				return hitType.getCode();
			}
			
			/* 1. 해당 포인트가 어느 셀에 해당하는지 찾아서 돌려준다. */
			Point targetPoint = new Point(target_x, target_y);
			Point tablePoint = drawingView.toModelPoint(targetPoint);
			
			Beltran table = (Beltran)getModel();

			// 포인트가 속한 셀의 위치
			targetCellPos = getLayoutHandler().findCellAt(tablePoint, true);
			// targetCellPos.x is the row index, and y is the index into that row's cell list.
			TableCell targetCell = (TableCell) ((TableRow)table.getTableRowList().get(targetCellPos.x)).getTableCellList().get(targetCellPos.y);					
			RectHolder cellBound = getLayoutHandler().getCellBoundsAt(targetCellPos.x, targetCellPos.y, true);
			Rectangle cellBBox = ((Rectangle2D.Double)getDrawingView().getDeviceBounds2D(cellBound)).getBounds();		
			
			// The left margin strip is measured in model units from the cell's left edge and then
			// converted to device pixels. The handle strips below are a fixed handleSize in device
			// pixels.
			Insets cellMargin = getMargins(targetCell);
			Rectangle lineOutsideLeft = new Rectangle(cellBound.getX(),
											cellBound.getY(),
											cellMargin.left,
											cellBound.getHeight());
			Rectangle2D lineOutsideLeft2D = getDrawingView().getDeviceBounds2D(new RectHolder(lineOutsideLeft));
			
			// Example: a cell with device x=100 and width 50, with handleSize 4, has a left strip
			// covering 100–104 and a right strip covering 146–150.
			Rectangle lineInsideLeft = new Rectangle(cellBBox.x, cellBBox.y, handleSize, cellBBox.height);
			Rectangle lineInsideRight =	new Rectangle(cellBBox.x + cellBBox.width - handleSize, cellBBox.y, handleSize, cellBBox.height);
			Rectangle lineInsideTop = new Rectangle(cellBBox.x, cellBBox.y, cellBBox.width, handleSize);
			Rectangle lineInsideBottom =	new Rectangle(cellBBox.x, cellBBox.y + cellBBox.height - handleSize, cellBBox.width, handleSize);

			// 세로 경계선, 왼쪽 마진, 가로 경계선, 본문 순서로 확인한다.
			if (lineInsideLeft.contains(targetPoint)) {
				// The checks run in order. Corners where strips overlap count as vertical borders.
				// The margin strip overlaps the left strip, so it only produces
				// Tracker_Extra_Quarter between handleSize pixels and the margin width.
				if (targetCellPos.y == 0)
					hitType = HitType.Line_Outside_Vertical;
				else 
					hitType = HitType.Line_Inside_Vertical;				
				
			} else if (lineInsideRight.contains(targetPoint)) {
				// The last column of the grid gives an outer border; any other column gives an
				// inner one.
				if (targetCellPos.y == table.getColumnSize().intValue() - 1)
					hitType = HitType.Line_Outside_Vertical;
				else 
					hitType = HitType.Line_Inside_Vertical;
				
			} else if (lineOutsideLeft2D.contains(targetPoint)) {
				hitType = HitType.Tracker_Extra_Quarter;
			} else if (lineInsideTop.contains(targetPoint)) {
				if (targetCellPos.x == 0)
					hitType = HitType.Line_Outside_Horizontal;
				else
					hitType = HitType.Line_Inside_Horizontal;
				
			} else if (lineInsideBottom.contains(targetPoint)) {
				// The bottom strip of the last row is the outer border; in any other row it is an
				// inner one.
				if (targetCellPos.x == table.getRowSize().intValue() - 1)
					hitType = HitType.Line_Outside_Horizontal;
				else 
					hitType = HitType.Line_Inside_Horizontal;
				
			} else { // 셀의 본문에 대한 것.
				// A text direction of 0 means horizontal text. Any other value is treated as
				// vertical.
				if (getTextDirection(targetCell) == 0) {
					hitType = HitType.Text_Area;
				} else {
					hitType = HitType.Text_Area_Vertical;
				}
			}							
		} else {
			targetCellPos = new Point(-1, -1);
		}
		
		if (this.hitType != hitType) {
			this.hitType = hitType;
		}
		if (!this.hitPoint.equals(targetCellPos)) {
			this.hitPoint = targetCellPos;	
		}
		
		return hitType.getCode(); 
	}	
	
	/**
	 * 마우스 이벤트에 대한 히트 결과를 돌려준다.
	 */
	public HitResult processMouseEvent(MouseEvent event) {
		// The layout is refreshed first so hit testing uses current bounds. The helper's tracker
		// handles are tested before the cells. If hitTest throws, the exception is logged and the
		// result carries this view with code -1.
		refreshIfNeeded();
		
		if (viewState.isPivotEditing()) {
			// While pivot editing is active, the result has no view and code -1.
			return new HitResult(null, -1, event);
		}
		
		int hitType = -1;
		if (helper != null) {
			hitType = helper.hitTest(event);
		}

		try {
			if (hitType == -1) {
				hitType = hitTest(event.getX(), event.getY());
			}
		} catch (Exception e) {
			DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
		}
		
		return new HitResult(this, hitType, event);
	}
	
	public Point getHitPoint() {
		return hitPoint;
	}
	
	public void setLastPoint(Point point) {
		lastPoint = point;
	}
	
	public Point getLastPoint() {
		return lastPoint;
	}
	
	
	/* +--------------------------------------------------------------------
	 * 접근자들.
	 * +-------------------------------------------------------------------*/
	public boolean hasCellViews() {
		return !cellViews.isEmpty();
	}
	
	
	/**
	 * The given map is stored as it is, and later cache operations work on it directly.
	 */
	public void setCellViews(HashMap cellViews) {
		this.cellViews = cellViews;
	}
	
	/**
	 * Unlike resetCellViews, this drops the views without disposing them.
	 */
	public void clearCellViews() {
		cellViews.clear();
	}
	
	public void repaintSelection() {	
		// 현재 테이블의 외곽선
		RectHolder bounds = getLayoutHandler().getBounds();
		
		refreshIfNeeded();

		RectHolder currentBounds = getLayoutHandler().getBounds();
		ShowDocumentView docView = ((SlideView)getDrawingView()).getView();
		if (docView instanceof EditorComponent) {	
			Rectangle areaRect = null;
			if (bounds.contains(currentBounds)) {
				areaRect = getDrawingView().getDeviceBounds2D(bounds).getBounds();
			} else {
				areaRect = getDrawingView().getDeviceBounds2D(currentBounds).getBounds();
			}
			// The repaint area is widened by 7 pixels on each side. Example: (10,10,100,50)
			// becomes (3,3,114,64).
			areaRect.x -= 7;
			areaRect.y -= 7;
			areaRect.width += 14;
			areaRect.height += 14;
			((EditorComponent)docView).repaint(areaRect);
		}
	}	

	public void setEditing(boolean editing) {
		// Nothing happens when the flag does not change. Otherwise the flag is set before
		// refreshing, so setting it to true forces a refresh. The repaint follows the same rule as
		// repaintSelection.
		if (this.editing != editing) {
			this.editing = editing;
			RectHolder bounds = getLayoutHandler().getBounds();
			refreshIfNeeded();
			RectHolder currentBounds = getLayoutHandler().getBounds();
			ShowDocumentView docView = ((SlideView)getDrawingView()).getView();
			
			if (docView instanceof EditorComponent) {	
				Rectangle areaRect = null;
				if (bounds.contains(currentBounds)) {
					areaRect = getDrawingView().getDeviceBounds2D(bounds).getBounds();
				} else {
					areaRect = getDrawingView().getDeviceBounds2D(currentBounds).getBounds();
				}
				
				// 외곽보다 넓은 영역을 다시 그린다.
				areaRect.x -= 7;
				areaRect.y -= 7;
				areaRect.width += 14;
				areaRect.height += 14;
				((EditorComponent)docView).repaint(areaRect);
			}
		}
	}
	
	/**
	 * The size comes from the model's row heights and grid column widths, not from the layout.
	 * Each is summed over the cell's row and grid span. Example: a rowSpan of 2 over rows of 100
	 * and 150 gives a height of 250. If the cell's position is not found, the result is 0×0.
	 */
	public Dimension getCellSize(CellFormat cellview) {
		Dimension dimension = new Dimension(0, 0);		
		TableCell cell = getCell(cellview);
		
		Beltran table = (Beltran)getModel();
		
		Point position = TableLayout.findCellPosition(table, cell);
		if (position != null) {
			TableElementList trList = table.getTableRowList();
			for (int i = position.x; i < position.x + cell.getRowSpan().intValue(); i++) {
				dimension.height += ((TableRow)trList.get(i)).getRowHeight().getValue().intValue();
			}
			
			TableElementList columnList = table.getTableGrid().getGridColumnList();
			for (int i = position.y; i < position.y + cell.getGridSpan().intValue(); i++) {
				TableGridColumn column = (TableGridColumn)columnList.get(i);
				dimension.width += column.getWidth().getValue().intValue();
			}
		}

		return dimension;
	}
	
	public Point getCellLocation(CellFormat cellview) {
		TableCell cell = getCell(cellview);
		int anchoringType = getAnchorType(cell);
		int textDirection = getTextDirection(cell);
		// For vertical text, the shape takes the cell view's width and the cell's height; for
		// horizontal text, the cell's width and the view's height. TextBoundsUtil then positions
		// that shape inside the cell by its anchor.
		Rectangle cellBounds = getLayoutHandler().getCellBounds(cell, true).getRectangle();
		Rectangle shapeBounds = null;
		if (TextShapeView.isVertical(textDirection)) {
			shapeBounds = new Rectangle(cellBounds.getLocation(), new Dimension(cellview.getSize().width, cellBounds.height));
		} else {
			shapeBounds = new Rectangle(cellBounds.getLocation(), new Dimension(cellBounds.width, cellview.getSize().height));
		}
		
		Rectangle textRect = TextBoundsUtil.getTextBounds(cellBounds, shapeBounds, anchoringType, true, 0, (textDirection == 0 ? false : true), true);	
		
		return textRect.getLocation();
	}
	
	public Insets getCellInsets(CellFormat cellview) {
		return getMargins(getCell(cellview));
	}	
	
	/**
	 * 뷰와 맵핑되는 모델을 돌려 준다.
	 */
	public TableCell getCell(CellFormat cellview) {
		// Reverse lookup by a linear scan of the cache. Returns null when the view is not cached.
		TableCell cell = null;
		
		Set keys = cellViews.keySet();
		for (Iterator itr = keys.iterator(); itr.hasNext();) {
			TableCell key = (TableCell) itr.next();
			CellFormat value = (CellFormat) cellViews.get(key);
			if (value.equals(cellview)) {
				cell = key;				
				break;
			}
		}
		return cell;
	}
	
	public Insets getMargins(TableCell cell) {
		TableCellProperties cp = cell.getTableCellProperties();
		STCoordinate left = cp.getLeftMargin();
	
		STCoordinate right = cp.getRightMargin();
	
		STCoordinate top = cp.getTopMargin();
	
		STCoordinate bottom = cp.getBottomMargin();

		// Starts from the default margins, and each side set on the cell overrides its default.
		Insets margins = BeltranTableUtils.getDefaultMargins();
		if (left != null) {
			margins.left = left.getValue().intValue();
		}
		if (right != null) {
			margins.right = right.getValue().intValue();
		}
		if (top != null) {
			margins.top = top.getValue().intValue();
		}
		if (bottom != null) {
			margins.bottom = bottom.getValue().intValue();
		}

		return margins;
	}

	/**
	 * 셀에서 내용에 대한 AnchorType을 돌려 준다.
	 */
	private int getAnchorType(TableCell cell) {
		// Top, Center and Bottom map to 0, 1 and 2, or to 3, 4 and 5 when anchorCenter is set.
		// Example: Bottom with anchorCenter gives 5. A missing anchor gives 0.
		int anchorType = 0;
		TableCellProperties props = cell.getTableCellProperties();
		STTextAnchoringType anchor = props.getAnchor();		

		if (anchor != null) {
			Boolean anchorCenter = props.getAnchorCenter();

			switch(anchor){
			case Top:
				anchorType = anchorCenter ? 3 : 0;
				break;
			case Center:
				anchorType = anchorCenter ? 4 : 1;
				break;
			case Bottom:
				anchorType = anchorCenter ? 5 : 2;
				break;
			default:
				break;				
			}
		}

		return anchorType;
	}	
	
	/**
	 * Cell의 TextOrientation을 얻는다.
	 */
	private int getTextDirection(TableCell cell) {				
		// Returns 0, meaning horizontal, when the cell has no text direction.
		int textDirection = 0;
		STTextVerticalType textOrientation = cell.getTableCellProperties().getTextDirection();
		if (textOrientation != null) {
			textDirection = textOrientation.getPPT2003Value();
		}
	
		return textDirection;
	}
	
	public int getCellTextDirection(CellFormat cellview) {
		return getTextDirection(getCell(cellview));
	}
	
	public int getCellAnchorType(CellFormat cellview) {
		return getAnchorType(getCell(cellview));
	}
	
	
	@Override
	public void dispose() {
		super.dispose();
		
		// The layout and every cached cell view are released, and the map itself is set to null.
		layoutHandler = null;
		
		if (cellViews != null) {
			Iterator keys = cellViews.keySet().iterator();
			while (keys.hasNext())
				((CellFormat)cellViews.get(keys.next())).dispose();
			cellViews.clear();
			cellViews = null;
		}
		setViewport((ViewSelectionState)null);

		hitPoint = null; 
		hitType = null;
		lastPoint = null;
	}

	/**
	 * This is the map's live values view, so later changes to the cache show through it.
	 */
	public Collection getCellViews() {
		return cellViews.values();
	}
}
