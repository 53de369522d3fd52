/*
 * Hosts the slide editor view with two scrollbars, an arrow-button navigator, a mode toolbar, a
 * corner filler and optional rulers, and serves both as their layout manager and as the adjustment
 * listener of both bars. The constructor builds the view first, then the children, the key
 * bindings and the listeners. The updateScrollBars methods and refreshScrollBars derive bar ranges
 * and values from the view's content bounds, its scroll offsets and the start and end offsets of
 * each slide. adjustmentValueChanged works the other way, pushing bar values into the view and
 * switching slides as the vertical value crosses a slide end. pixelOffset, lastValue,
 * lastVisibleAmount and scrollDirection carry state between the two directions.
 */
package com.tf.showviewer.documentview.editor;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.util.SystemConfig;
import com.tf.drawing.IShapeList;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.action.ShowAcceleratorKeyFactory;
import com.tf.showviewer.action.ShowActionConstant;
import com.tf.showviewer.common.Settings;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.slideview.SlideView;
import com.tf.showviewer.ui.ArrowButtonPanel;
import com.tf.showviewer.ui.AutoDisableScrollBar;
import com.tf.showviewer.ui.ComponentRegistry;
import com.tf.showviewer.ui.DisplayMode2;
import com.tf.showviewer.ui.Ruler;
import com.tf.showviewer.ui.ShowActionBindings;
import com.tf.showviewer.ui.ShowModeToolBar;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.TabStopSelector;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.KeyStroke;

public class EditorPanel extends JPanel
		implements LayoutManager, AdjustmentListener {

	/** the view. */
	protected EditorComponent editorView;

	/** a horizontal scrollbar. */
	protected JScrollBar horizontalBar;

	/** a vertical scrollbar. */
	protected JScrollBar verticalBar;

	/**
	 * Laid out under the vertical bar, two horizontal-bar thicknesses tall, just above the corner
	 * panel.
	 */
	protected ArrowButtonPanel navigator;

	/**
	 * Sits left of the horizontal bar and is also handed to the context as its selection; it gets
	 * zero bounds while the side pane is visible.
	 */
	protected ShowModeToolBar zoomPanel;

	/** the panel in the corner between the scrollbars. */
	protected JPanel cornerPanel;
	/**
	 * Attached to the vertical bar in initListeners and handed out through getFocusListener.
	 */
	private FocusMouseListener focusListener;

	/** the context. */
	protected ShowViewContext container;

	/** vertical block increment. */
	protected int blockIncrement;

	/** Horizontal ruler view.*/
	protected Ruler horizontalOverlay;
	/** Vertical ruler view.*/
	protected Ruler verticalOverlay;
	/** corner of vertical and horizontal ruler.*/
	protected TabStopSelector cornerOverlay;

	/** last visible amount. */
	protected int lastVisibleAmount = -1;

	/** last value. */
	protected int lastValue = -100000;
	/**
	 * Distance from the current slide's start offset (getOffsetX) to the vertical bar value; the
	 * vertical update and refresh methods keep it small enough that the viewport does not pass the
	 * slide's end offset (getOffsetY).
	 */
	protected int pixelOffset = 0;
	/**
	 * 1 after the vertical value rose and -1 after it fell; an unchanged value keeps the last
	 * direction, and because lastValue starts at -100000, any first value above that counts as 1.
	 */
	protected int scrollDirection = 1;

	/**
	 * last laid-out size.
	 */
	protected Dimension lastSize = new Dimension (0,0);


	/**
	 * Constructor of EditorPanel.
	 * @param container The show view context
	 */
	public EditorPanel(ShowViewContext container) {

		this.container = container;

		// Order matters: initComponents adds editorView, so initView must run first, and
		// initListeners attaches to verticalBar, which initComponents creates.
		initView();
		initComponents();
		registerKeyBindings();
		initListeners();
	}

	@Override
	public void updateUI() {
		super.updateUI();

		setOpaque(true);
	}
	/**
	 * Init EditorComponent.
	 */
	protected void initView() {

		// The view gets this panel and the context, and is registered in the context's view state
		// under ComponentRegistry.EDITOR.
		editorView = new EditorComponent(this, container);
		container.getViewState().register(ComponentRegistry.EDITOR, editorView);
	}


	/**
	 * Inits the common gui component.
	 */
	protected void initComponents() {

		horizontalBar = new AutoDisableScrollBar(JScrollBar.HORIZONTAL);
		verticalBar =  new AutoDisableScrollBar(JScrollBar.VERTICAL);


		// The vertical bar gets the drag-point listener here and the focus listener later in
		// initListeners, so one press both marks a drag point on the view and moves focus there.
		verticalBar.addMouseListener(new DragPointListener(this));

		IShowApplication application = container.getShowApplication();
		
		navigator = new ArrowButtonPanel(application);
		zoomPanel = new ShowModeToolBar(application);
		container.setSelection(zoomPanel);
        
		cornerPanel = new BackgroundPanel(this);

		// This panel is its own layout manager, so layoutContainer places every child added below,
		// and addLayoutComponent ignores the add calls.
		setLayout(this);
		add(editorView);
		add(horizontalBar);
		add(verticalBar);
		add(navigator);
		add(zoomPanel);
		add(cornerPanel);

		// createOverlay returns null in this class, so rulers exist only when a subclass overrides
		// it; a ruler is still added when the ruler setting is off, only hidden.
		horizontalOverlay = createOverlay(DisplayMode2.Horizontal);
		if (horizontalOverlay != null) {
            if(!Settings.getDocumentState().isRulerEnabled()) {
                horizontalOverlay.setVisible(false);
            }
            add(horizontalOverlay);
        }

		verticalOverlay = createOverlay(DisplayMode2.Vertical);
		if (verticalOverlay != null) {
            if(!Settings.getDocumentState().isRulerEnabled()) {
                verticalOverlay.setVisible(false);
            }
            add(verticalOverlay);
        }

		// The corner overlay is created only when both rulers exist, which is the same condition
		// layoutContainer checks before it places it.
		if (horizontalOverlay != null && verticalOverlay != null) {
			cornerOverlay = new TabStopSelector();
            if(!Settings.getDocumentState().isRulerEnabled()) {
                cornerOverlay.setVisible(false);
            }
			add(cornerOverlay);
		}

		// The horizontal increments are fixed; the vertical increments are set later from the
		// view's computeIncrement in the scrollbar update methods.
		horizontalBar.setUnitIncrement(50);
		horizontalBar.setBlockIncrement(100);

		this.setBorder(BorderFactory.createEmptyBorder());


	}

	/**
	 * Creates Ruler (horizontal/vertical).
	 * @param type The type
	 * @return The ruler
	 */
	protected Ruler createOverlay(DisplayMode2 type) {
		// Hook for subclasses; returning null leaves the panel without that ruler.
		return null;
	}

	/**
	 * Registers the key bindings.
	 */
	protected void registerKeyBindings() {

		// Each of the six navigation actions is bound under all three input-map conditions: when
		// this panel has focus, when its window has focus and when a descendant has focus.
		bindKeyStrokes(getInputMap(), ShowActionConstant.HOME);
		bindKeyStrokes(getInputMap(), ShowActionConstant.END);

		bindKeyStrokes(getInputMap(), ShowActionConstant.ARROW_UP);
		bindKeyStrokes(getInputMap(), ShowActionConstant.ARROW_DOWN);
		bindKeyStrokes(getInputMap(), ShowActionConstant.ARROW_LEFT);
		bindKeyStrokes(getInputMap(), ShowActionConstant.ARROW_RIGHT);

		bindKeyStrokes(getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW), ShowActionConstant.HOME);
		bindKeyStrokes(getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW), ShowActionConstant.END);

		bindKeyStrokes(getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW), ShowActionConstant.ARROW_UP);
		bindKeyStrokes(getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW), ShowActionConstant.ARROW_DOWN);
		bindKeyStrokes(getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW), ShowActionConstant.ARROW_LEFT);
		bindKeyStrokes(getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW), ShowActionConstant.ARROW_RIGHT);

		bindKeyStrokes(getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT), ShowActionConstant.HOME);
		bindKeyStrokes(getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT), ShowActionConstant.END);

		bindKeyStrokes(getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT), ShowActionConstant.ARROW_UP);
		bindKeyStrokes(getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT), ShowActionConstant.ARROW_DOWN);
		bindKeyStrokes(getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT), ShowActionConstant.ARROW_LEFT);
		bindKeyStrokes(getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT), ShowActionConstant.ARROW_RIGHT);

		// The action map keys are the same Integer action IDs that the input maps store, so each
		// keystroke resolves to the application's action for that ID.
		ShowActionBindings fActionMap = container.getShowApplication().getInputMapManager();

		getActionMap().put(new Integer(ShowActionConstant.HOME), fActionMap.getAction(ShowActionConstant.HOME));
		getActionMap().put(new Integer(ShowActionConstant.END), fActionMap.getAction(ShowActionConstant.END));

		getActionMap().put(new Integer(ShowActionConstant.ARROW_UP), fActionMap.getAction(ShowActionConstant.ARROW_UP));
		getActionMap().put(new Integer(ShowActionConstant.ARROW_DOWN), fActionMap.getAction(ShowActionConstant.ARROW_DOWN));
		getActionMap().put(new Integer(ShowActionConstant.ARROW_LEFT), fActionMap.getAction(ShowActionConstant.ARROW_LEFT));
		getActionMap().put(new Integer(ShowActionConstant.ARROW_RIGHT), fActionMap.getAction(ShowActionConstant.ARROW_RIGHT));
	}

	/**
	 * Convert from action ID to keystroke and registers.
	 * @param map       The input map
	 * @param actionID  The action ID
	 */
	protected void bindKeyStrokes(InputMap map, int actionID) {
		// Every keystroke the factory returns for the action is mapped to the boxed action ID; an
		// empty array binds nothing.
		KeyStroke[] keyStrokes = ShowAcceleratorKeyFactory.getKeyStrokes(actionID);
		for (int i = 0; i < keyStrokes.length; i++) {
			map.put(keyStrokes[i], new Integer(actionID));
		}
	}

	/**
	 * Init all listeners.
	 */
	protected void initListeners() {

		// addAdjustmentListeners skips a bar that already lists this panel, so later calls do not
		// double the events.
		addAdjustmentListeners();
		
		focusListener = new FocusMouseListener(this);
		verticalBar.addMouseListener(focusListener);
	}


	public void scrollToPage(int pageIndex) {

		editorView.showPage(pageIndex);
	}

	/**
	 * Never call a method when scrollBar's adjust state.
	 * Sets the parameter at ScrollBar checking view state
	 * @param size The reference size
	 */
	public void updateScrollBars(Dimension size) {

		// The view rectangle is unioned with the content bounds shifted by the scroll offsets, so
		// the horizontal range covers both the visible area and any content outside it.
		Dimension bounds = editorView.getSize();
		Rectangle rect = new Rectangle(0, 0, bounds.width, bounds.height);
		Rectangle shapearea = editorView.getContentBounds();
		shapearea.x += editorView.getScrollOffsetX();
		shapearea.y += editorView.getScrollOffsetY();

		rect.add(shapearea);

		int extent = bounds.width;
		// If less than a margin of logToDeviceUnit(200) remains to the right of the content, the
		// maximum is the content's right edge plus that margin; otherwise it is the union's right
		// edge. Example: width 800, content right 700 and margin 150 leave 100 < 150, so HMaximum
		// is 850.
		int HMaximum = bounds.width - (shapearea.x + shapearea.width) < editorView.logToDeviceUnit(200)? shapearea.x + shapearea.width + editorView.logToDeviceUnit(200): rect.x + rect.width;

		int value = horizontalBar.getValue();
		if ((value + extent) > HMaximum) {
			value = HMaximum - extent;
		}
		// Clamped into [rect.x, HMaximum - extent] so the thumb stays inside the range.
		value = Math.max(rect.x, Math.min(HMaximum - extent, value));
		if (editorView.getContentBounds().width > extent) {
			// cValue is half of the panel width left after subtracting size.width and 17; both
			// branches then set value to the scroll offset X minus cValue. Example: panel 1000 and
			// size 800 give cValue 91, so an offset of 100 gives 9.
			int cValue = (this.getSize().width - size.width - 17) / 2;
			if (editorView.getScrollOffsetX() > cValue) {
				value = editorView.getScrollOffsetX() - cValue;
			} else {
				value = - (cValue - editorView.getScrollOffsetX());
			}
		}
		horizontalBar.setValues(value, extent, rect.x, HMaximum);

		extent = bounds.height;
		int VMaximum = editorView.getDocumentHeight();

		SlideView curSlideView = editorView.getCurrentSlideView();

		// The block increment comes from the current slide view; the unit increment is a thirtieth
		// of it when the content is taller than the view, otherwise a tenth.
		this.blockIncrement = editorView.computeIncrement(curSlideView);
		verticalBar.setBlockIncrement(this.blockIncrement);

		if (editorView.getContentBounds().height > extent) {
			verticalBar.setUnitIncrement(this.blockIncrement  / 30);
		} else {
			verticalBar.setUnitIncrement(this.blockIncrement  / 10);
		}

		SlideView firstSlide = editorView.getCurrentSlideView();
		// Without a current slide view the vertical bar is left as it was, although the horizontal
		// bar has already been set.
		if (firstSlide == null) {
			DebugLog.error(DebugCategory.SHOW, "View is null") ;
			return;
		}

		// height of the slides before the current one
		int pagesOffset = 0;

		// Sums end minus start offset of each slide before the current one, which gives where the
		// current slide starts in the vertical range; a slide missing from the pages list gives
		// index -1 and an offset of 0.
		if (editorView.getCurrentSlide() != null) {
			int slideIndex = container.getPages().indexOf(editorView.getCurrentSlide());
			for (int i = 0; i < slideIndex; i++) {
				SlideView view = editorView.getSlideView(i);
				pagesOffset += view.getOffsetY() - view.getOffsetX();
			}
		}

		int viewHeight = editorView.getContentBounds().height;

		// Reference height at least the view height: value is the slide start plus the scroll
		// offset, so two earlier slides of 1000 each and an offset of 50 give 2050.
		if (size.height >= extent) {
			value = pagesOffset + editorView.getScrollOffsetY();
		}
		else if (viewHeight > extent) {
			// Content taller than the view: the scroll offset is compared with the content left
			// below the reference size to choose an anchor near the slide's bottom or top, with
			// pagesOffset + 17 used when the bottom anchor lands before the slide start.
			int bottomOverHeight = editorView.getContentBounds().height - editorView.getScrollOffsetY() - size.height;
			int scrollValue = (extent - size.height - 17) / 2;

			if (editorView.getScrollOffsetY() > bottomOverHeight) {
				value = pagesOffset + (size.height  - (extent - editorView.getScrollOffsetY())) + 2;
				// overflow detects
				if (pagesOffset > value) {
					value = pagesOffset + 17;
				}
			}
			else if (editorView.getScrollOffsetY() < bottomOverHeight) {
				value = pagesOffset + editorView.getScrollOffsetY() - 2;
				if ((firstSlide.getOffsetY() < value)) {
					value = (firstSlide.getOffsetY() - size.height) - 17;
				}
			}
		}
		else if (editorView.getContentBounds().height <= extent) {
			// Content that fits in the view puts the bar at the current slide's start offset.
			value = firstSlide.getOffsetX();
		}
		else {
			DebugLog.info(DebugCategory.SHOW, "Unknown Case..!!  - Analize This Case - ");
			DebugLog.info(DebugCategory.SHOW, "ShapeArea : " + editorView.getContentBounds().height + " / EditorArea : " + extent);
		}
		// Listeners stay attached here, so setValues may call adjustmentValueChanged.
		verticalBar.setValues(value, extent, 0, VMaximum);
	}

	/**
	 * Update scroll bars for document change.
	 * @param size The reference size
	 * @param drawingShapes The ShapeList
	 */
	public void updateScrollBarsForShapes(Dimension size, IShapeList drawingShapes) {

		// Runs the general update first, then overwrites both bars using the shape list's bounds
		// instead of the content bounds.
		updateScrollBars(size);

		Dimension bounds = this.editorView.getSize();

		Rectangle rect = new Rectangle(0, 0, bounds.width, bounds.height);
		Rectangle drawingarea = editorView.getShapeListBounds(drawingShapes);
		drawingarea.x += editorView.getScrollOffsetX();
		drawingarea.y += editorView.getScrollOffsetY();

		rect.add(drawingarea);

		int extent = bounds.width;
		int HMaximum = bounds.width - (drawingarea.x + drawingarea.width) < editorView.logToDeviceUnit(200)? drawingarea.x + drawingarea.width + editorView.logToDeviceUnit(200): rect.x + rect.width;

		int value = 0;
		int boundsW = editorView.getShapeListBounds(drawingShapes).width;
		// The bar moves by the width change of the shapes against size: right when the shape
		// bounds start at or right of 0, left and floored at 0 otherwise. Example: shapes 900
		// wide, size 800 and value 50 give 150, or 0 when x is negative.
		int changedW = boundsW - size.width;
		boolean checkNegative = (editorView.getShapeListBounds(drawingShapes).x < 0) ? false:true;
		if (checkNegative) {
			value = this.horizontalBar.getValue() + changedW;
		} else {
			value = this.horizontalBar.getValue() - (changedW);
			if (value < 0) {
				value = 0;
			}
		}
		horizontalBar.setValues(value, extent, rect.x, HMaximum);

		extent = bounds.height;
		int VMaximum = editorView.getDocumentHeight();

		SlideView curSlideView = editorView.getCurrentSlideView();

		this.blockIncrement = editorView.computeIncrement(curSlideView);
		verticalBar.setBlockIncrement(this.blockIncrement);
		// Here the unit increment is always a thirtieth of the block increment.
		verticalBar.setUnitIncrement(this.blockIncrement / 30);

		SlideView lastSlide;
		SlideView firstSlide = editorView.getCurrentSlideView();
		if (firstSlide == null) {
			DebugLog.error(DebugCategory.SHOW, "View is null") ;
			return;
		}

		// The vertical value restarts at 0 and becomes the sum of the earlier slides' heights,
		// which puts the bar at the current slide's start; with no current slide it stays 0.
		value = 0;
		int tmpOffsetX = 0, tmpOffsetY = 0;
		Slide currentSlide = editorView.getCurrentSlide();
		if (currentSlide != null) {
			int slideIndex = container.getPages().indexOf(currentSlide);
			for (int i = 0; i < slideIndex; i++) {
				SlideView view = editorView.getSlideView(i);
				value += view.getOffsetY() - view.getOffsetX();
			}
			if (editorView.findSlideView(editorView.getCurrentSlide()) == null) {
				lastSlide = firstSlide;
			}
			else {
				lastSlide = editorView.getSlideView(slideIndex);
				tmpOffsetX = lastSlide.getOffsetX();
				tmpOffsetY = lastSlide.getOffsetY();
			}
		}

		verticalBar.setValues(value, extent, 0, VMaximum);
	}

	/**
	 * Update scroll bars for current slide size.
	 */
	public void updateScrollBarsForCurrentSlide() {

		// Works like updateScrollBars for the horizontal bar, but without the step for content
		// wider than the view.
		Dimension bounds = this.editorView.getSize();
		Rectangle rect = new Rectangle(0, 0, bounds.width, bounds.height);
		Rectangle CurrentSlideRect = editorView.getContentBounds();
		CurrentSlideRect.x += editorView.getScrollOffsetX();
		CurrentSlideRect.y += editorView.getScrollOffsetY();

		rect.add(CurrentSlideRect);

		int extent = bounds.width;
		int HMaximum = bounds.width - (CurrentSlideRect.x + CurrentSlideRect.width) < editorView.logToDeviceUnit(200) ? CurrentSlideRect.x + CurrentSlideRect.width + editorView.logToDeviceUnit(200) : rect.x + rect.width;

		int value = horizontalBar.getValue();

		if ((value + extent) > HMaximum) {
			value = HMaximum - extent;
		}

		value = Math.max(rect.x, Math.min(HMaximum - extent, value));
		horizontalBar.setValues(value, extent, rect.x, HMaximum);

		extent = bounds.height;
		int VMaximum = editorView.getDocumentHeight();

		SlideView curSlideView = editorView.getCurrentSlideView();

		this.blockIncrement = editorView.computeIncrement(curSlideView);
		verticalBar.setBlockIncrement(this.blockIncrement);
		verticalBar.setUnitIncrement(this.blockIncrement / 10);

		SlideView firstSlide = editorView.getCurrentSlideView();
		if (firstSlide == null) {
			DebugLog.error(DebugCategory.SHOW, "View is null") ;
			return;
		}
		// For a slide of positive height, pixelOffset is pulled back so the viewport bottom stays
		// at or above the slide end, or set to 0 when the whole slide fits. Example: start 2000,
		// end 3000, extent 600 and pixelOffset 500 give 3100 > 3000, so pixelOffset becomes 400
		// and value 2400.
		if (firstSlide.getOffsetY() > firstSlide.getOffsetX() )
		{
			if ( ((firstSlide.getOffsetY() - firstSlide.getOffsetX())) > (extent ) )
			{
				if ( (firstSlide.getOffsetX() + pixelOffset + (extent )) > firstSlide.getOffsetY() )
					pixelOffset = (firstSlide.getOffsetY() - extent) - firstSlide.getOffsetX();
			}
			else
			{
				pixelOffset = 0;
			}
			value = firstSlide.getOffsetX() + pixelOffset;
		}

		verticalBar.setValues(value, extent, 0, VMaximum);
	}

	/**
	 * Sets the parameter at ScrollBar checking view state.
	 */
	public void refreshScrollBars() {

		// Listeners are detached so the setValues and scroll calls below do not re-enter
		// adjustmentValueChanged; every return path attaches them again.
		removeAdjustmentListeners();
		Dimension bounds = this.editorView.getSize();
		Rectangle rect = new Rectangle(0, 0, bounds.width, bounds.height);
		// The content is shifted by the scroll offsets, then grown by logToDeviceUnit(200) on
		// every side before it joins the view rectangle.
		Rectangle CurrentSlideRect = editorView.getContentBounds();
		CurrentSlideRect.x += editorView.getScrollOffsetX();
		CurrentSlideRect.y += editorView.getScrollOffsetY();
		// add margin..
		CurrentSlideRect.x -= editorView.logToDeviceUnit(200);
		CurrentSlideRect.y -= editorView.logToDeviceUnit(200);
		CurrentSlideRect.width += editorView.logToDeviceUnit(200) * 2;
		CurrentSlideRect.height += editorView.logToDeviceUnit(200) * 2;

		rect.add(CurrentSlideRect);

		int extent = bounds.width;
		// Example: rect.x -100 and width 1200 give HMaximum 1100.
		int HMaximum = rect.x + rect.width;
		int scHpos = editorView.getScrollX();
		// The view's own scroll X is clamped into the range, and both the bar and the view are set
		// to the result.
		int value = Math.max(rect.x, Math.min(HMaximum - extent, scHpos));
		// When everything fits, the view scroll is set to 0, and resetScrollX runs only if the
		// bar's maximum exceeded the extent; that is still the old maximum, because setValues
		// comes later.
		if (HMaximum <= extent) {
			editorView.setScrollX(0);
			if (horizontalBar.getMaximum() > extent) {
				editorView.resetScrollX();
			}

		}else {
			editorView.setScrollX(value);
		}

		horizontalBar.setValues(value, extent, rect.x, HMaximum);

		extent = bounds.height;
		int VMaximum = editorView.getDocumentHeight();

		SlideView curSlideView = editorView.getCurrentSlideView();

		this.blockIncrement = editorView.computeIncrement(curSlideView);
		verticalBar.setBlockIncrement(this.blockIncrement);
		verticalBar.setUnitIncrement(this.blockIncrement / 10);

		SlideView firstSlide = editorView.getCurrentSlideView();
		if (firstSlide == null) {
			DebugLog.error(DebugCategory.SHOW, "View is null") ;
			// Attached again here too, so the early return leaves the bars listening.
			addAdjustmentListeners();
			return;
		}
		// Applies the same slide-bound limit to pixelOffset as updateScrollBarsForCurrentSlide.
		if (firstSlide.getOffsetY() > firstSlide.getOffsetX() )
		{
			if ( ((firstSlide.getOffsetY() - firstSlide.getOffsetX())) > (extent ) )
			{
				if ( (firstSlide.getOffsetX() + pixelOffset + extent ) > firstSlide.getOffsetY() )
					pixelOffset = (firstSlide.getOffsetY() - extent) - firstSlide.getOffsetX();
			}
			else
			{
				pixelOffset = 0;
			}
			value = firstSlide.getOffsetX() + pixelOffset;
		}

		// The view scrolls to pixelOffset only when the document is taller than the view.
		if (VMaximum <= extent) {
			editorView.setScrollY(0);
		}
		else {
			editorView.setScrollY(pixelOffset);
		}
		verticalBar.setValues(value, extent, 0, VMaximum);

		addAdjustmentListeners();
	}

	protected int findPageIndex(int value) {

		// Returns the index of the slide whose range [start, end) holds value, and the last slide
		// also takes its own end; with no match it falls back to the index of the context's
		// document, which is -1 when that document is not in the list. Example: slides [0,1000)
		// and [1000,2000) map both 1000 and 2000 to 1.
		int pageNumber = -1;

		int pos = value;
		ArrayList<Slide> slides = container.getPages();
		SlideView slideView = null;
		Slide slide = null;
		int len = slides.size();

		for (int i = 0; i < len; i++) {
			slide = (Slide)slides.get(i);

			slideView = editorView.getSlideViewOf(slide);
			if (pos >= slideView.getOffsetX() && pos < slideView.getOffsetY()) {
				pageNumber = i;
				break;
			}
			else if (i == len - 1 && (pos >= slideView.getOffsetX()) && (pos <= slideView.getOffsetY())) {
				// the end of the last page also belongs to it.
				pageNumber = i;
				break;
			}
		}

		// falls back to the current slide if no page matches.
		if (pageNumber == -1) {
			pageNumber = container.getPages().indexOf(container.getDocument());
		}

		return pageNumber;
	}

	public void adjustmentValueChanged(AdjustmentEvent e) {
		// Horizontal changes reach the view only once the thumb is released, so dragging does not
		// scroll the view live.
		if (e.getSource() == horizontalBar) {
			// h-bar
			boolean isAdjust = horizontalBar.getModel().getValueIsAdjusting();
			if (!isAdjust) {
				editorView.setScrollX(horizontalBar.getValue());
				editorView.repaint();
				if (horizontalOverlay != null && Settings.getDocumentState().isRulerEnabled()) {
					horizontalOverlay.repaint();
				}
			}
		}
		else if (e.getSource() == verticalBar) {
			// v-bar
			if ((editorView.getCurrentSlideView() != null && editorView.getCurrentSlideView().isTemplateMode()) || editorView.getViewMode() == 1) {
				// Template mode or view mode 1 scrolls pixel by pixel: the bar value becomes both
				// the view scroll and pixelOffset after the drag ends, and the slide is not
				// switched.
				boolean isAdjust = verticalBar.getModel().getValueIsAdjusting();
				if (!isAdjust) {
					editorView.setScrollY(verticalBar.getValue());
					this.pixelOffset = verticalBar.getValue();
					editorView.repaint();
					if (verticalOverlay != null && Settings.getDocumentState().isRulerEnabled()) {
						verticalOverlay.repaint();
					}
				}
				return;
			}

			int value = verticalBar.getValue();

			// The direction comes from comparing the value with lastValue; equal values keep the
			// previous direction.
			if (value > this.lastValue) {
				this.scrollDirection = 1;
			} else if (value < this.lastValue) {
				this.scrollDirection = -1;
			}
			// findPageIndex returns -1 when no slide range matches and the document is not among
			// the pages.
			int pageNumber = findPageIndex(value);

			if (pageNumber == -1) {
				return;
			}

			SlideView pageView = editorView.getSlideView(pageNumber);

			if (pageView == null) {
				DebugLog.error(DebugCategory.SHOW, "slideView is null") ;
				DebugLog.error(DebugCategory.SHOW, "vValue : " + value) ;
				DebugLog.error(DebugCategory.SHOW, "pageNumber : " + pageNumber) ;
				return;
			}

			int start = pageView.getOffsetX();      // start point
			int end = pageView.getOffsetY();        // end point
			int visibleAmount = verticalBar.getVisibleAmount();     // extent

			boolean isAdjust = verticalBar.getModel().getValueIsAdjusting();
			// While dragging, only the current page changes: moving down with the viewport bottom
			// past the page end jumps to the next page, and the view scroll is not touched.
			// Example: page [1000,2000), value 1500 and visible 600 give 2100 > 2000, so the next
			// page.
			if (isAdjust) {
				// If current position is dragging.
				if (scrollDirection == 1 && value + visibleAmount > end  ) {// checks whether next page exists

					pageNumber++;
				}

				editorView.setCurrentPage(pageNumber);

				this.lastValue = this.verticalBar.getValue();
				return;
			}

			if (scrollDirection == 1) {
				// Move to next page.
				if (value + visibleAmount > end) {
					// Reaching past the end snaps the bar to the end offset. lastValue is set
					// first, so the event that setValue fires re-enters this method with an
					// unchanged value, keeps direction 1 and looks up the slide holding the end
					// value.
					this.pixelOffset = 0;
					value = end;
					this.lastValue = value;
					verticalBar.setValue(value);
					return;
				}

				this.pixelOffset = value - start;
				editorView.setScrollY(pixelOffset);
			}
			else {
				// Move to previous page.
				if (value + visibleAmount > end) {
					// Moving up with the bottom past the end aligns the viewport bottom with the
					// page end, floored at the page start. Example: page [1000,2000) and visible
					// 600 give pixelOffset 400 and value 1400; page [1000,1300) gives 0 and value
					// 1000.
					this.pixelOffset = (end - visibleAmount) - start;
					if (pixelOffset < 0) {
						// prevent to go to under the 0 position.
						pixelOffset = 0;
					}
					value = start + pixelOffset;
					this.lastValue = value;
					verticalBar.setValue(value);
					return;
				}

				this.pixelOffset = value - start;
				editorView.setScrollY(this.pixelOffset);
			}

			Slide curslide = container.getDocument();
			Slide shpPage = null;
            ShowDocument document = container.getShowApplication().getShowDocument();
			// The master view takes the slide from the context's pages, otherwise it comes from
			// the document's slides, with the same index either way.
			if (container.isMasterView()) {
				// gets designated page.
				int index = pageNumber ;
				shpPage = (Slide)container.getPages().get(index);
			}
			else {
				// gets designated page.
				int index = pageNumber;
				shpPage = document.getSlide(index);
			}
			// draw update.
			boolean updated = false;
			// A slide switch goes through the event handler's selection. Only when no switch
			// happened does a changed value or extent repaint the view, and only if the view is
			// the current one.
			if ((shpPage != null) && (curslide != shpPage)) {
				// changes the current page.
				updated = true;
				container.getEventHandler().setSelection(shpPage);
			}
			if ((e.getValue() != this.lastValue || verticalBar.getVisibleAmount() != lastVisibleAmount)
					&& container.getCurrentView() == editorView && updated == false) {
				editorView.repaint();
			}

			// Saved after the comparison above, which still needs the previous values.
			this.lastValue = this.verticalBar.getValue();
			this.lastVisibleAmount = this.verticalBar.getVisibleAmount();
			if (verticalOverlay != null && Settings.getDocumentState().isRulerEnabled()) {
				verticalOverlay.repaint();
			}
		}
	}
	// ------------------------- Layout Manager ----------------------------//
	/**
	 * Update the size and position information of the component to the view component.
	 * { editorView, navigator, horizontalBar, verticalBar, cornerPanel, zoomPanel }
	 */
	public void layoutContainer(Container parent) {

		// prepareLayout and finishLayout bracket all child placement.
		this.editorView.prepareLayout();

		Dimension pSize = parent.getSize();

		int verticalThickness = verticalBar.getPreferredSize().width;
		int horizontalThickness = horizontalBar.getPreferredSize().height;

		boolean isActivatedRuler = false;
		// Rulers take a 25-pixel band at the top and left only when both exist and the application
		// bounds store has them enabled; the editor view shifts by 25 to match.
		if (horizontalOverlay != null && verticalOverlay != null
			&& ShowApplicationManager.getInstance().getBoundsStore().isRulerEnabled()) {
			isActivatedRuler = true;
		}

		if (isActivatedRuler) {
			this.cornerOverlay.setBounds(0, 0, 25, 25);
			this.horizontalOverlay.setBounds(25, 0, pSize.width - 25, 25);
			this.verticalOverlay.setBounds(0, 25, 25, pSize.height - horizontalThickness - 25);
			this.editorView.setBounds(
				25, 25, pSize.width - verticalThickness - 25, pSize.height - horizontalThickness - 25
			);
		} else {
			//set editor view.
			this.editorView.setBounds(
				0, 0, pSize.width - verticalThickness, pSize.height - horizontalThickness
			);
		}

		this.cornerPanel.setBounds(
			pSize.width - verticalThickness, pSize.height - horizontalThickness,
			verticalThickness, horizontalThickness
		);

		// onResize is called only when the size differs from the last layout.
		if (!this.lastSize.equals(pSize)) {
			this.editorView.onResize();
			this.lastSize = pSize;
		}

		//set vertical bar
		verticalBar.setVisible(true);
		// The vertical bar stops three horizontal thicknesses above the bottom, leaving room for
		// the navigator (two) and the corner (one). Example: height 600 and thickness 15 give the
		// bar 0 to 555, the navigator 555 to 585 and the corner 585 to 600.
		int posX = pSize.width - verticalThickness;

		if (isActivatedRuler) {
			verticalBar.setBounds(
				posX, 25, verticalThickness, pSize.height - horizontalThickness - horizontalThickness * 2 - 25);
		} else {
			verticalBar.setBounds(
				posX, 0, verticalThickness, pSize.height - horizontalThickness - horizontalThickness * 2);
		}

		//set horizontal bar
		horizontalBar.setVisible(true);
		int posY = pSize.height - horizontalThickness;

		// With the side pane visible, the horizontal bar spans the width and the mode toolbar gets
		// zero bounds; otherwise the toolbar takes four vertical thicknesses at the left, plus 5
		// when extra padding is needed. Example: width 1000, thickness 15, no padding: toolbar 0
		// to 60, bar 60 to 985.
		if (container.isSidePaneVisible()) {
			horizontalBar.setBounds(
				0, posY, pSize.width - verticalThickness, horizontalThickness);
			zoomPanel.setBounds(
				0, 0, 0, 0);
		}
		else {
			horizontalBar.setBounds(
				verticalThickness * 4 + (SystemConfig.needsExtraPadding()? 5 : 0), posY,
				pSize.width - verticalThickness - horizontalThickness * 4 - (SystemConfig.needsExtraPadding()? 5 : 0), horizontalThickness
			);
			zoomPanel.setBounds(
				0, pSize.height - horizontalThickness, verticalThickness * 4 + (SystemConfig.needsExtraPadding()? 5 : 0), horizontalThickness
			);
		}

		//set navigator.
		navigator.setBounds(
			pSize.width - verticalThickness, pSize.height - horizontalThickness - horizontalThickness * 2,
			verticalThickness, horizontalThickness * 2
		);

		this.editorView.finishLayout();
	}
	/**
	 * Not used by this layout.
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	/**
	 * The minimum layout size.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		// A fixed small size; the panel's real size comes from its parent's layout.
		return new Dimension(10, 10);
	}
	/**
	 * The preferred layout size.
	 */
	public Dimension preferredLayoutSize(Container parent) {
		return new Dimension(10, 10);
	}
	/**
	 * Not used by this layout.
	 */
	public void removeLayoutComponent(Component comp) {
	}

	/**
	 * Passes the focus to the editor view.
	 * @see javax.swing.JComponent#requestFocus()
	 */
	@Override
	public void requestFocus() {
		// Focus requests on the panel go to the editor view.
		this.editorView.requestFocus();
	}

	// ------------------------- Accessor & mutator ----------------------------//
	/**
	 * Gets the EditorView.
	 * @return the EditorView
	 */
	public EditorComponent getEditorView() {
		return editorView;
	}

	/**
	 * Gets the horizontal Scrollbar.
	 * @return the horizontal scrollbar
	 */
	public JScrollBar getHorizontalBar() {
		return horizontalBar;
	}

	/**
	 * Gets the Vertical Scrollbar.
	 * @return the vertical scrollbar
	 */
	public JScrollBar getVerticalBar() {
		return verticalBar;
	}

	/**
	 * Getter for the horizontal overlay.
	 *
	 * @return  The horizontal overlay
	 */
	public Ruler getHorizontalOverlay() {
	    return horizontalOverlay;
	}

	/**
	 * Getter for the vertical overlay.
	 *
	 * @return  The vertical overlay
	 */
	public Ruler getVerticalOverlay() {
	    return verticalOverlay;
	}

	/**
	 * Gets the corner panel (cornerOverlay).
	 * @return  the corner panel
	 */
	public TabStopSelector getCornerOverlay() {
	    return cornerOverlay;
	}

	public void addAdjustmentListeners() {

		// add adjust listener to hscrollbar
		boolean isListenerAdded = false;
		// Each bar is checked by identity, so repeated calls, as from initListeners and
		// refreshScrollBars, still register this panel once per bar.
		AdjustmentListener[] hAdjListeners = horizontalBar.getAdjustmentListeners();
		for (int i = 0; i < hAdjListeners.length; i++) {
			if (hAdjListeners[i] == this) {
				isListenerAdded = true;
				break;
			}
		}
		if (isListenerAdded == false) {
			horizontalBar.addAdjustmentListener(this);
		}

		// add adjust listener to vscrollbar
		isListenerAdded = false;
		AdjustmentListener[] vAdjListeners = verticalBar.getAdjustmentListeners();
		for (int i = 0; i < vAdjListeners.length; i++) {
			if (vAdjListeners[i] == this) {
				isListenerAdded = true;
				break;
			}
		}
		if (isListenerAdded == false) {
			verticalBar.addAdjustmentListener(this);
		}
	}

	public void removeAdjustmentListeners() {
		// Removing a listener that is not registered has no effect, so this may run before any
		// add.
		horizontalBar.removeAdjustmentListener(this);
		verticalBar.removeAdjustmentListener(this);
	}

	public MouseAdapter getFocusListener() {
		return focusListener;
	}

	public void disposeOverlays() {
		
		// Ruler components are released and dropped, so layoutContainer no longer reserves their
		// band and the null checks in adjustmentValueChanged skip their repaints; the corner
		// overlay stays.
		if (horizontalOverlay != null) {
			horizontalOverlay.release();
		}
		horizontalOverlay = null;
		
		if (verticalOverlay != null) {
			verticalOverlay.release();
		}
		verticalOverlay = null;
	}
}
