/*
 * Maps one slide's shape model onto the screen. It keeps a Hashtable of shape views keyed by the
 * shape that ShapeHelper.resolveShape returns, builds missing views lazily through the factory
 * supplied by the ShowDocumentView, and attaches text and table-cell views when a view is first
 * built. Painting is split into paintSlide for the backdrop and border, paintBackground for master
 * and layout shapes, and paintShapes for the slide's own shapes. Coordinate helpers convert
 * between logical slide units and device pixels with the view's logToDev/devToLog family plus the
 * ViewMetrics margins.
 */
package com.tf.showviewer.slideview;

import com.tf.drawing.IShapeList;
import com.tf.drawing.MouseTarget;
import com.tf.drawing.ShapeAnchor;
import com.tf.drawing.ShapeContainerView;
import com.tf.drawing.ShapeContainer;
import com.tf.drawing.BackgroundRenderer;
import com.tf.drawing.ChildAnchor;
import com.tf.drawing.ShapePathBuilder;
import com.tf.drawing.util.TransformUtil;
import com.tf.drawing.GroupShapeView;
import com.tf.drawing.BasicShape;
import com.tf.drawing.RectHolder;
import com.tf.drawing.ShapeTextSource;
import com.tf.drawing.ShapeView;
import com.tf.drawing.ViewSelectionState;
import com.tf.drawing.ShapeViewFactory;
import com.tf.drawing.ShapeGroup;
import com.tf.drawing.DrawingContext;
import com.tf.drawing.Shape2;
import com.tf.drawing.util.BoundsCalculator;
import com.tf.drawing.util.GeometryUtil;
import com.tf.drawing.util.ShapeHelper;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableElementList;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.handler.TableSelector;
import com.tf.showviewer.doc.drawingmodel.DrawingModelTextbox;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideRef;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.CellFormat;
import com.tf.showviewer.text.view.ShapeViewBase;
import com.tf.showviewer.text.view.ShapeTextView;
import com.tf.showviewer.util.ShapeUtils;
import com.tf.showviewer.util.ShowCursors;
import com.tf.showviewer.util.ClipboardUtil;
import com.tf.showviewer.slideview.beltranview.BeltranTableView;
import com.tf.showviewer.documentview.DefaultViewMetrics;
import com.tf.showviewer.documentview.ShowDocumentView;
import com.tf.showviewer.documentview.ViewMetrics;
import com.tf.showviewer.documentview.editor.EditorComponent;
import com.tf.common.debug.DebugLog;
import com.tf.common.debug.DebugCategory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JComponent;

public class SlideView implements ShapeContainerView {
	/**
	 * Only stored and returned; nothing in this class reads the offsets when painting or
	 * converting coordinates.
	 */
	protected int offsetX;
	protected int offsetY;

	protected Slide document;
	protected ShowDocumentView view;
	protected ViewMetrics viewSettings;
	protected ShapeViewFactory shapeViewFactory;
	protected FontRenderContext fontRenderContext;
	/**
	 * Cache of shape views keyed by resolved shape; created by initShapeViewMap and emptied, with
	 * disposal, by clearViews.
	 */
	protected Hashtable shapeViewMap;


	/**
	 * Order matters: the settings exist before anything uses margins, and setDocument runs last,
	 * so clearViews sees a null document and skips the not yet created map before initShapeViewMap
	 * creates it.
	 */
	public SlideView(Slide document, ShowDocumentView view, ViewMetrics vs) {
		setView(view);
		setViewSettings(vs);
		setDocument(document);
	}

	public void setView(ShowDocumentView view) {
		this.view = view;
	}

	public ShowDocumentView getView() {
		return view;
	}

	/**
	 * get document.
	 * @return - instance of slide document
	 */
	public Slide getDocument() {
		return document;
	}

	/**
	 * A null argument falls back to DefaultViewMetrics, so getViewSettings never returns null
	 * after construction.
	 */
	public void setViewSettings(ViewMetrics vs) {
		if (vs == null) {
			this.viewSettings = new DefaultViewMetrics();
		} else {
			this.viewSettings = vs;
		}
	}

	public ViewMetrics getViewSettings() {
		return viewSettings;
	}

	/**
	 * Old views are disposed while the previous slide is still set, because clearViews does
	 * nothing when document is null; only then is the cache reset and the new slide stored.
	 */
	public void setDocument(Slide doc) {
		invalidateViews();
		initShapeViewMap();
		this.document = doc;
	}

	/**
	 * A null shape or view is ignored, since Hashtable rejects null keys and values; the shape is
	 * stored as given, not resolved the way getOrCreateShapeView resolves its key.
	 */
	public void putShapeView(Shape2 shape, DrawingContext shapeView) {
		if (shape != null && shapeView != null) {
			shapeViewMap.put(shape, shapeView);
		}
	}

	public FontRenderContext getFontRenderContext() {
		// Computed once and cached; when the view is not a JComponent the result stays null.
		if (fontRenderContext == null && getView() instanceof JComponent) {
			Graphics2D g2d = (Graphics2D) ( (JComponent) getView()).getGraphics();
			// getGraphics returns null for a component that is not displayable, so an off-screen
			// 1x1 image supplies a context with fractional metrics and text antialiasing on.
			if (g2d == null) {
				g2d = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
				g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
				g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			}
			fontRenderContext = g2d.getFontRenderContext();
			// The font render context is kept after the Graphics it came from is disposed.
			g2d.dispose();
		}
		return fontRenderContext;
	}

	public boolean isTemplateMode() {
		return false;
	}

	protected void initShapeViewMap() {
		if (shapeViewMap == null) {
			shapeViewMap = new Hashtable();
		} else {
			shapeViewMap.clear();
		}
	}

	public void invalidateViews() {
		clearViews();
	}

	/**
	 * Paint current slide.
	 * @param g - graphics instance
	 */
	public void paintSlide(Graphics g, boolean selected) {

		if (document == null) {
			return;
		}

		// Painting works in device pixels at the origin, and the whole slide is skipped when the
		// clip misses it.
		Dimension dim = getView().logToDev(getSlideSize());
		Rectangle r = new Rectangle(0, 0, dim.width, dim.height);
		Shape clip = g.getClip();
		if (clip != null && !clip.intersects(r)) {
			return;
		}

		Shape2 slideShape = document.getBackgroundShape();
		ShapeContainer modelOriginal = null;
		
		// temporarily bind the background shape to this slide
		if (document.usesMasterBackground()) {
			// The original container is remembered so it can be restored after BackgroundRenderer
			// has painted with this slide as the container.
			modelOriginal = slideShape.getContainer();
			slideShape.setContainer(document);
		}

		// A translucent fill or a texture is laid over white, so the result does not depend on
		// what the canvas held before.
		if ((slideShape.getFillFormat().getOpacity() != 1.0) ||
				(slideShape.getFillFormat().getSecondaryOpacity() != 1.0) ||
				(slideShape.getFillFormat().getTexture() != null) ) {
			g.setColor(Color.white);
			g.fillRect(0, 0, dim.width, dim.height);
		}
		
		// paint background.
		BackgroundRenderer.paint((Graphics2D)g, r, slideShape);
		
		if (modelOriginal != null) {
			slideShape.setContainer(modelOriginal);
		}
		
		paintBorder(g, r);

		// draw outer guide line
		if (selected) {
			// Right border
			g.setColor(ShowCursors.getSelectionColor());
			// Two 4-pixel strips one pixel right of and below the border, each starting 4 pixels
			// in. For a 100x50 slide the right strip covers x 101..104, y 4..50, and the bottom
			// strip covers x 4..104, y 51..54.
			g.fillRect(r.x + r.width + 1, r.y + 4, 4, r.height - 3);
			// Bottom border
			g.fillRect(r.x + 4, r.y + r.height + 1, r.width + 1, 4);
		}
	}

	public void paintBorder(Graphics g, Rectangle rect){
		g.setColor(Color.BLACK);
		// drawRect covers width+1 pixels, so starting one pixel out with width+1 puts the black
		// line just outside the slide on all sides; for a 100x50 slide it spans -1..100 by -1..50.
		g.drawRect(rect.x - 1, rect.y - 1, rect.width + 1, rect.height + 1);
	}
	
	
	
	/**
	 * Paints shapes.
	 * @param canvas - graphics
	 */
	public void paintShapes(Graphics canvas) {
		// Shapes are drawn in list order, so later entries end up on top. Each view is built on
		// demand and skipped when its outline bounds miss the clip; a null clip paints everything.
		Shape clip = canvas.getClip();

		IShapeList shapeList = document.getShapeList();
		int cnt = shapeList.getShapeCount();
		for (int i = 0; i < cnt; i++) {
			Shape2 shape = shapeList.getShape(i);
			DrawingContext shapeView = getOrCreateShapeView(shape);

			if (clip == null || clip.intersects(shapeView.getOutline().getBounds2D())) {
				shapeView.paint(canvas);
			} 

		}
	}

	/**
	 * Only shapes that fail ShapeUtils.isAssigned are drawn. Each one is rebound to the current
	 * slide while it paints, then handed back to its own slide. Its view is cached in this slide's
	 * map. Unlike paintShapes, there is no clip test.
	 */
	private void paintShapeList(Graphics canvas, Slide parent) {
		IShapeList shapeList = parent.getShapeList();
		for (int i = 0, cnt = shapeList.getShapeCount(); i < cnt; i++) {
			Shape2 shape = shapeList.getShape(i);
			if (!ShapeUtils.isAssigned(shape)) {
				shape.setContainer(document);
				DrawingContext shapeView = getOrCreateShapeView(shape);
				shapeView.paint(canvas);
				shape.setContainer(parent);
			}
		}
	}

	/**
	 * Paint background shapes.
	 * @param canvas - graphics instance
	 */
	public void paintBackground(Graphics canvas) {
		// Nothing is drawn for a master or when the slide hides master shapes. A layout draws its
		// master's shapes. An ordinary slide first draws its master's shapes, if its SlideRef
		// allows them, then the SlideRef's own shapes, so those land on top.
		boolean drawBackShapes = document.showsMasterShapes();
		if (!document.isMaster() && drawBackShapes) {
			ShowDocument doc = document.getDocument();
			Slide rootBackground = null;
			Slide refBackground = null;

			if (document.isLayout()) {
				rootBackground = doc.getMaster( (SlideRef) document);
				paintShapeList(canvas, rootBackground);
			} else {
				SlideRef ref = doc.getSlideRef(this.document);
				Slide master = null;
				if (ref.showsMasterShapes()) {
					master = doc.getMaster(ref);
					paintShapeList(canvas, master);
				}
				paintShapeList(canvas, ref);
			}
		}
	}

	/**
	 * sets x offset.
	 * @param offsetX - offset to be set
	 */
	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	/**
	 * gets x offset.
	 * @return - x offset
	 */
	public int getOffsetX() {
		return offsetX;
	}

	/**
	 * sets y offset.
	 * @param offsetY - offset to be set
	 */
	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	/**
	 * gets y offset.
	 * @return - y offset
	 */
	public int getOffsetY() {
		return offsetY;
	}

	/**
	 * Gets current slide size.
	 * @return - slide size
	 */
	public Dimension getSlideSize() {
		// With no slide set, falls back to the document's paper size, or to ClipboardUtil's
		// default size at index 0 when the view has no document either.
		if (document == null) {
			if (this.view.getShowDocument() == null) {
				return new Dimension(ClipboardUtil.getDefaultSlideSize(0)[0], ClipboardUtil.getDefaultSlideSize(0)[1]);
			}
			return this.view.getShowDocument().getPageSetup().getPaperSize();
		}
		return document.getSize();
	}

	/**
	 * Gets shape viewing bounds.
	 * @return - shape bounds
	 */
	public Rectangle getViewBounds() {
		Dimension dim = view.logToDev(getSlideSize());
		return new Rectangle(getViewSettings().getHorizontalMargin(), getViewSettings().getVerticalMargin(),
				dim.width, dim.height);
	}

	/**
	 * get bounds.
	 * @return - content bounds
	 */
	public Rectangle getContentBounds() {
		Rectangle r = null;
		// Without a slide, the result is the slide size unioned with a 1x1 rectangle at the
		// origin, so it is never smaller than 1x1.
		if (document == null) {
			r = new Rectangle(0, 0, 1, 1);
			r.add(new Rectangle(0, 0, getSlideSize().width, getSlideSize().height));
			return r;
		}

		// Starts from the slide area at the origin, grows to cover the shapes through unionBounds,
		// then expandBounds handles table shapes.
		r = new Rectangle(document.getSize());

		IShapeList shapeList = document.getShapeList();
		ShapeHelper.unionBounds(r, shapeList, this);
		expandBounds(r, shapeList);
		
		return r;
	}

	/**
	 * Only Beltran shapes are handled. The table view's device bounds are turned back into logical
	 * units, the shape's path is built there and transformed about its centre by TransformUtil,
	 * and the resulting box is merged into r. The cast expects the factory to build a
	 * BeltranTableView for a Beltran.
	 */
	private void expandBounds(Rectangle r, IShapeList shapeList) {
		for (int i = 0, cnt = shapeList.getShapeCount(); i < cnt; i++) {
			Shape2 shape = shapeList.getShape(i);
			if (shape instanceof Beltran) {
				BeltranTableView tableView = (BeltranTableView) getOrCreateShapeView(shape);
				
				Rectangle bounds = toLogicalRectangle(tableView.getBounds());
				ShapePathBuilder builder = ShapePathBuilder.INSTANCE;
				AffineTransform transform = TransformUtil.createTransform(shape, bounds.getCenterX(), bounds.getCenterY());
				GeneralPath polyPath = builder.buildPath(shape, bounds);
				if (polyPath == null) {
					continue;
				}
				polyPath.transform(transform);
				Rectangle polyBounds = polyPath.getBounds();
				
				if (!r.contains(polyBounds)) {
					// An empty r is replaced instead of unioned, because Rectangle.add would still
					// pull its origin into the result.
					if (r.isEmpty()) {
						r.setBounds(polyBounds);
					} else {
						r.add(polyBounds);
					}
				}
			}
		}
	}
	
	public Rectangle getDevBounds() {
		Rectangle r, result;

		if (document == null) {
			result = new Rectangle(0, 0, 1, 1);
			r = new Rectangle(0, 0, getSlideSize().width, getSlideSize().height);
			result.add(view.logToDev(r));
			return result;
		}

		r = new Rectangle(document.getSize());
		result = view.logToDev(r);

		IShapeList shapeList = document.getShapeList();
		if (shapeList.getShapeCount() > 0) {
			r = BoundsCalculator.getDeviceBounds(shapeList, this).getBounds();
			// The shape box is moved to the origin by subtracting its x and y from its size as
			// well as its position. Device bounds (10, 20, 300, 200) are merged as (0, 0, 290,
			// 180).
			int dx = r.x;
			int dy = r.y;
			r.width -= dx;
			r.height -= dy;
			r.x = 0;
			r.y = 0;
			result.add(r);
		}
		return result;
	}

	/**
	 * Computes the bounds of the given shapes.
	 * @param list - shapes to measure
	 * @return - bounds
	 */
	public Rectangle computeBounds(IShapeList list) {
		// Same rules as getContentBounds, applied to any shape list while still starting from the
		// current slide's size.
		Rectangle r;
		if (document == null) {
			r = new Rectangle(0, 0, 1, 1);
			r.add(new Rectangle(0, 0, getSlideSize().width, getSlideSize().height));
			return r;
		}
		
		r = new Rectangle(document.getSize());
		ShapeHelper.unionBounds(r, list, this);
		expandBounds(r, list);
		
		return r;
	}

	public CellFormat createTableCellView(TableCell cell, ShapeView shapeView) {
		return null;
	}

	/**
	 * Cells without a text body get no view. The same map is passed to setCellViews after each
	 * row, so it ends up holding every cell. The cell at row 0, column 0 also becomes the shape's
	 * main text view.
	 */
	public void createTableViews(BasicShape shape, ShapeView shapeView) {
		Beltran table = (Beltran) shape;
		
		HashMap map = new HashMap();
		TableElementList rowList = table.getTableRowList();
		for (int i = 0; i < rowList.size(); i++) {
			TableRow row = (TableRow) rowList.get(i);
			TableElementList cellList = row.getTableCellList();
			for (int j = 0; j < cellList.size(); j++) {
				TableCell cell = (TableCell) cellList.get(j);
				if (cell.getTextBody() != null) {
					StyledTextDocument doc = cell.getTextBody().getDefaultStyledDocument();
					doc.setShape(shape);
					ShapeTextView cellView = new ShapeTextView(getView(), shapeView, doc);
					if (i == 0 && j == 0) {
						shapeView.setTextView(cellView);
					}
					map.put(cell, cellView);
				}
			}
			((BeltranTableView) shapeView).setCellViews(map);
		}
	}
	
	/**
	 * Called by getOrCreateShapeView on the first build of a view whose shape has a client
	 * textbox. The cast expects a DrawingModelTextbox. The document is bound to its shape before
	 * the ShapeViewBase is made over it.
	 */
	public void createTextboxView(BasicShape shape, ShapeView shapeView) {
		DrawingModelTextbox textbox = (DrawingModelTextbox) shape.getClientTextbox();
		if (textbox == null) {
			return;
		}

		StyledTextDocument doc = textbox.getStyledDocument();
		if (doc == null) {
			return;
		}
		
		doc.setShape(shape);
		
		ShapeViewBase textView = new ShapeViewBase(getView(), shapeView, doc);
		shapeView.setTextView(textView);
	}

	
	/**
	 * Recurses through container views and unions into bounds the logical, scroll-adjusted editor
	 * bounds of each leaf. Leaves without an editor, with an empty DrawingModelTextbox document,
	 * or with a zero-sized editor box are skipped. Nothing is added unless the view is an
	 * EditorComponent.
	 */
	protected void collectBounds(Rectangle bounds, ShapeContainerView slideView) {
		IShapeList list = slideView.getShapeModel().getShapeList();
		ShapeGroup result = null;
		int cnt = list.getShapeCount();
		for (int i = 0; i < cnt; i++) {
			Shape2 shape = list.getShape(i);
			DrawingContext view = slideView.getOrCreateShapeView(shape);
			if (view instanceof ShapeContainerView) {
				collectBounds(bounds, (ShapeContainerView) view);
			} else {
				ViewSelectionState vs = view.getEditor();
				if (vs != null) {
					ShapeTextSource textbox = shape.getClientTextbox();
					if (textbox != null && textbox instanceof DrawingModelTextbox) {
						StyledTextDocument doc = ((DrawingModelTextbox) textbox).getStyledDocument();
						if (doc != null && doc.getLength() == 0) {
							continue;
						}
					}
					
					if (getView() instanceof EditorComponent) {
						EditorComponent ec = ((EditorComponent) getView());
						Rectangle r = vs.getBounds();
						if (r == null || r.width <= 0 || r.height <= 0) {
							continue;
						}

						int x = ec.getScrollX();
						int y = ec.getScrollY();
						
						// Editor bounds are converted from device to logical units first, and then
						// the scroll values are subtracted.
						Rectangle tmp = ec.devToLog(r);
						tmp.x -= x;
						tmp.y -= y;
						
						DebugLog.debug(DebugCategory.SHOW, tmp.toString());
						bounds.add(tmp);
					}
				}
			}
		}
		DebugLog.debug(DebugCategory.SHOW, " After : " + bounds.toString());
	}

	/**
	 * sets shape view factory
	 * @param factory - factory to be set
	 */
	public void setShapeViewFactory(ShapeViewFactory factory) {
		shapeViewFactory = factory;
	}

	/**
	 * gets shape view factory
	 * @return - factory instance
	 */
	public ShapeViewFactory getShapeViewFactory() {
		// Fetched from the view once and cached; setShapeViewFactory can replace it.
		if (shapeViewFactory == null) {
			return shapeViewFactory = getView().getShapeViewFactoryOf(this);
		} else {
			return shapeViewFactory;
		}
	}

	public DrawingContext getShapeView(Shape2 shape) {
		// Lookup only: no view is created, and null comes back for a shape that has none yet.
		Shape2 key = ShapeHelper.resolveShape(shape);
		return (DrawingContext) shapeViewMap.get(key);
	}

	/**
	 * The cache key is the shape that ShapeHelper.resolveShape returns, so the cached view's model
	 * may differ from the requested shape. In that case a group view's children are searched, and
	 * any other mismatch throws IllegalStateException.
	 */
	public DrawingContext getOrCreateShapeView(Shape2 shape) {
		Shape2 key = ShapeHelper.resolveShape(shape);
		boolean firstTime = false;
		DrawingContext result = null;

		result = (DrawingContext) shapeViewMap.get(key);
		if (result == null) {
			result = getShapeViewFactory().createShapeView(key);
			shapeViewMap.put(key, result);
			firstTime = true;
		}

		// Text views are attached only when the view is first built, so a textbox added to the
		// shape later gets none until the cache is cleared.
		if (firstTime) {
			if (key instanceof BasicShape) {
				if (key.getClientTextbox() != null) {
					createTextboxView((BasicShape) key, (ShapeView) result);
				}
			}
		}

		// Table cell views are checked on every call, not just the first, so a table view that
		// lacks them is filled in whenever it is requested.
		if (result instanceof BeltranTableView) {
			BeltranTableView tableView = (BeltranTableView) result;
			if (!tableView.hasCellViews()) {
				createTableViews((BasicShape) key, (ShapeView) result);
			}
		}

		if (result != null && result.getModel() == shape) {
			return result;
		} else if (result instanceof GroupShapeView) {
			return ( (GroupShapeView) result).findChildView(shape);
		}

		throw new IllegalStateException("Can't find shape view");
	}

	public int getZoomFactor() {
		return getView().getActualZoomFactor();
	}

	public Rectangle toDeviceRect(ShapeAnchor modelBounds) {
		RectHolder rect = (RectHolder) modelBounds;
		// Each logical value is scaled separately with logToDeviceUnit, and the margins are added
		// to x and y only; the anchor must be a RectHolder.
		return GeometryUtil.createRectangle(view.logToDeviceUnit(rect.getX()) + getViewSettings().getHorizontalMargin(), view
				.logToDeviceUnit(rect.getY()) + getViewSettings().getVerticalMargin(), view.logToDeviceUnit(rect.getWidth()),
				view.logToDeviceUnit(rect.getHeight()));
	}

	public Rectangle toDeviceRectOf(Shape2 logical, ShapeAnchor modelBounds) {
		if (modelBounds instanceof RectHolder) {
			return toDeviceRect(modelBounds);
		}

		// Any other anchor is treated as a ChildAnchor, resolved against the given shape, and
		// truncated to int before scaling.
		Rectangle modelRect = ((ChildAnchor) modelBounds).toRectangle(logical);
		return GeometryUtil.createRectangle(view.logToDeviceUnit((int) modelRect.getX())
				+ getViewSettings().getHorizontalMargin(), view.logToDeviceUnit((int) modelRect.getY())
						+ getViewSettings().getVerticalMargin(), view.logToDeviceUnit((int) modelRect.getWidth()),
						view.logToDeviceUnit((int) modelRect.getHeight()));
	}

	public Rectangle2D getShapeBounds2D(Shape2 logical) {
		// Returns a Rectangle2D from the double coordinates without the int cast; the shape's
		// anchor must be a ChildAnchor.
		Rectangle modelRect = ( (ChildAnchor) logical.getAnchor()).toRectangle(logical);
		return GeometryUtil.createRectangle2D(view.logToDeviceUnit(modelRect.getX()) + getViewSettings().getHorizontalMargin(),
				view.logToDeviceUnit(modelRect.getY()) + getViewSettings().getVerticalMargin(),
				view.logToDeviceUnit(modelRect.getWidth()),
				view.logToDeviceUnit(modelRect.getHeight()));
	}

	public Rectangle2D getDeviceBounds2D(ShapeAnchor modelBounds) {
		Rectangle modelRect = ( (ChildAnchor) modelBounds).toRectangle(null);
		return GeometryUtil.createRectangle2D(view.logToDeviceUnit(modelRect.getX()) + getViewSettings().getHorizontalMargin(),
				view.logToDeviceUnit(modelRect.getY()) + getViewSettings().getVerticalMargin(),
				view.logToDeviceUnit(modelRect.getWidth()),
				view.logToDeviceUnit(modelRect.getHeight()));
	}

	public ShapeAnchor toModelBounds(Rectangle dr) {
		// Inverse of toDeviceRect: the margins come off first, then devToLog converts the whole
		// rectangle.
		int x = dr.x - getViewSettings().getHorizontalMargin();
		int y = dr.y - getViewSettings().getVerticalMargin();
		Rectangle rect = view.devToLog(new Rectangle(x, y, dr.width, dr.height));
		return new RectHolder(rect);
	}

	public Point toModelPoint(Point p) {
		int x = p.x - getViewSettings().getHorizontalMargin();
		int y = p.y - getViewSettings().getVerticalMargin();
		return new Point(view.deviceToLogUnit(x), view.deviceToLogUnit(y));
	}

	protected void clearViews() {
		if (document == null) {
			return;
		}
		// Views are disposed and the map emptied under the map's lock; with no slide set, nothing
		// is disposed.
		synchronized (shapeViewMap) {
			disposeViews(shapeViewMap);
		}
	}

	private void disposeViews(Map map) {
		for (Object key : map.keySet()) {
			DrawingContext shapeView = (DrawingContext) map.get(key);
			if (shapeView != null) {
				shapeView.dispose();
			}
		}
		map.clear();
	}

	public MouseTarget getMouseTarget(MouseEvent mouseEvent) {
		return null;
	}

	public ShapeContainer getShapeModel() {
		return document;
	}

	public DrawingContext getShapeViewAt(int index) {
		Shape2 shape = document.getShapeList().getShape(index);
		return getOrCreateShapeView(shape);
	}

	public ViewSelectionState getActiveEditor() {
		return null;
	}

	/**
	 * Returns the first shape's editor, in group order, that is active, building views for the
	 * shapes it passes; returns null when none is active.
	 */
	public ViewSelectionState findEditor(ShapeGroup shapeList) {
		for (int i = 0; i < shapeList.getShapeCount(); i++) {
			Shape2 shape = shapeList.getShape(i);
			DrawingContext view = getOrCreateShapeView(shape);
			ViewSelectionState vs = view.getEditor();
			if (vs != null && vs.isActive()) {
				return vs;
			}
		}
		return null;
	}

	public ShapeAnchor createModelShape(Shape2 shape, Rectangle bounds) {
		int x = bounds.x;
		int y = bounds.y;
		// Width and height are clamped to at least 1, so bounds (5, 5, 0, 0) yield (5, 5, 1, 1);
		// the bounds are taken as given, without unit conversion.
		int width = Math.max(bounds.width, 1);
		int height = Math.max(bounds.height, 1);

		return new RectHolder(new Rectangle(x, y, width, height));
	}

	public int getModelX(Shape2 shape) {
		// The four model accessors require a RectHolder anchor; getModelBounds instead returns an
		// empty rectangle at the origin for other anchors.
		return ( (RectHolder) shape.getAnchor()).getX();
	}

	public int getModelY(Shape2 shape) {
		return ( (RectHolder) shape.getAnchor()).getY();
	}

	public int getModelWidth(Shape2 shape) {
		return ( (RectHolder) shape.getAnchor()).getWidth();
	}

	public int getModelHeight(Shape2 shape) {
		return ( (RectHolder) shape.getAnchor()).getHeight();
	}

	public Rectangle getModelBounds(Shape2 shape) {
		if (shape.getAnchor() instanceof RectHolder) {
			return ( (RectHolder) shape.getAnchor()).getRectangle();
		} else {
			return new Rectangle(0, 0, 0, 0);
		}
	}

	public Point toLogicalPoint(Point devPoint) {
		int x = devPoint.x - getViewSettings().getHorizontalMargin();
		int y = devPoint.y - getViewSettings().getVerticalMargin();
		return new Point(view.deviceToLogUnit(x), view.deviceToLogUnit(y));
	}

	public Point toDevicePoint(Point logicalPoint) {
		int x = view.logToDeviceUnit(logicalPoint.x);
		int y = view.logToDeviceUnit(logicalPoint.y);
		return new Point(x + getViewSettings().getHorizontalMargin(), y
				+ getViewSettings().getVerticalMargin());
	}

	public Rectangle toLogicalRectangle(Rectangle deviceRect) {
		int x = deviceRect.x - getViewSettings().getHorizontalMargin();
		int y = deviceRect.y - getViewSettings().getVerticalMargin();
		return view.devToLog(new Rectangle(x, y, deviceRect.width, deviceRect.height));
	}

	/**
	 * The whole rectangle goes through logToDev before the margins are added, unlike toDeviceRect,
	 * which scales each value separately.
	 */
	public Rectangle toDeviceRectangle(Rectangle logicalRect) {
		Rectangle deviceRect = view.logToDev(logicalRect);
		deviceRect.x += getViewSettings().getHorizontalMargin();
		deviceRect.y += getViewSettings().getVerticalMargin();
		return deviceRect;
	}

	public ShapeContainerView asSlideView() {
		return this;
	}

	// This is for debug
	public void dumpShapeViews() {
		for (Object o : shapeViewMap.keySet()) {
			DebugLog.debug(DebugCategory.SHOW, "Shape: " + o + " View: " + shapeViewMap.get(o));
		}
	}

	public int getResolution() {
		return getView().getResolution();
	}

	public ShapeGroup getAllShapeViews() {
		return collectShapeViews(null);
	}

	/**
	 * Deselects every selected shape except preservedShape, clears table cell selection for
	 * tables, and collects the deselected shapes into the returned group. It deactivates the
	 * editors of all shapes but the preserved one, and returns null when no slide is set. It
	 * iterates over ShapeHelper.copyOf of the list.
	 */
	public ShapeGroup collectShapeViews(Shape2 preservedShape) {
		if (document == null) {
			return null;
		}

		ShapeGroup group = new ShapeGroup();
		IShapeList list = ShapeHelper.copyOf(document.getShapeList());
		int cnt = list.getShapeCount();
		for (int i = 0; i < cnt; i++) {
			Shape2 shape = list.getShape(i);
			if (shape != preservedShape) {
				if (shape.isSelected()) {
					shape.setSelected(false);
					if (shape instanceof Beltran) {
						TableSelector.clearSelection((Beltran) shape);
					}
					group.add(shape);
				}
				releaseShapeView(shape);
			}
		}

		return group;
	}

	/**
	 * Only an existing view is touched: a group view deactivates all its children through
	 * ShapeHelper, and any other view just turns off its editor.
	 */
	protected void releaseShapeView(Shape2 shape) {
		DrawingContext shapeView = getShapeView(shape);
		if (shapeView == null) {
			return;
		}

		if (shapeView instanceof GroupShapeView) {
			ShapeHelper.deactivateAll( (GroupShapeView) shapeView);
		} else {
			ViewSelectionState vs = shapeView.getEditor();
			if (vs != null) {
				vs.setActive(false);
			}
		}
	}

	/**
	 * Returns the offset in the text of the topmost shape whose text box holds the model point, or
	 * -1 when no text is there.
	 */
	public int getHitText(Point location) {
		if (document == null) {
			return -1;
		}
		IShapeList shapeList = document.getShapeList();
		// Walks from the end of the list, which paintShapes draws last; only shapes that already
		// have a view with a ShapeViewBase text view are tested. The offset inside the box is
		// scaled to device units, so location (150, 80) in a box at (100, 50) passes
		// logToDeviceUnit(50) and logToDeviceUnit(30).
		for (int i = shapeList.getShapeCount() - 1; i >= 0; i--) {
			DrawingContext shapeView = getShapeView(shapeList.getShape(i));
			if (shapeView instanceof ShapeView && ((ShapeView) shapeView).getTextView() instanceof ShapeViewBase) {
				ShapeViewBase text = (ShapeViewBase) ((ShapeView) shapeView).getTextView();
				Rectangle box = text.getTextBox();
				if (box.contains(location)) {
					return text.getTextView().viewToModel(view.logToDeviceUnit(location.x - box.x),
							view.logToDeviceUnit(location.y - box.y));
				}
			}
		}
		return -1;
	}

	/**
	 * Returns the number of selected shapes on the slide.
	 */
	public int getSelectionCount() {
		// Counts top-level shapes only and expects a slide to be set.
		int count = 0;
		IShapeList shapeList = document.getShapeList();
		for (int i = 0, cnt = shapeList.getShapeCount(); i < cnt; i++) {
			if (shapeList.getShape(i).isSelected()) {
				count++;
			}
		}
		return count;
	}

	public boolean isDrawable(Shape2 shape) {
		return true;
	}

	/**
	 * Only cached views are refreshed, looked up by the shape itself rather than its resolved key.
	 * Group views rebuild their child views; other shape views redo their layout only when the
	 * shape type is 75.
	 */
	public void updateShapeViews() {
		ShapeContainer shapeModel = getShapeModel();
		IShapeList shapeList = shapeModel.getShapeList();
		if (shapeList != null) {
			for (int i = 0, cnt = shapeList.getShapeCount(); i < cnt; i++) {
				Shape2 shape = shapeList.getShape(i);
				DrawingContext shapeView = (DrawingContext) shapeViewMap.get(shape);
				if (shapeView instanceof GroupShapeView) {
					((GroupShapeView) shapeView).updateChildViews();
				} else if (shapeView instanceof ShapeView) {
					if (shape.getShapeType() == 75) {
						( (ShapeView) shapeView).updateLayout();
					}
				}
			}
		}
	}
}
