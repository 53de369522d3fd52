/*
 * Declares the contract that the show viewer's UI code uses to reach the application, its editing,
 * slide, sorter and toolbar components, image and print support, and the current zoom view. It
 * also carries the view mode, the side pane mode and visibility, selection handling and view
 * cleanup. Five integer view constants, from 0 to 4, sit next to an int-based view mode getter and
 * setter, while setMode takes a ViewMode object instead.
 */
package com.tf.showviewer.ui;

import com.tf.showviewer.IShowApplication;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;

/**
 * A ShowViewContext is an interface for the model and view classes.
 */
public interface ShowViewContext {

	// Constants //////////////////////////////////////////////////////////////

	public static final int VIEW_NORMAL = 0;

	public static final int VIEW_BROWSE = 1;

	public static final int VIEW_OUTLINE = 2;

	public static final int VIEW_SLIDESHOW = 3;

	public static final int VIEW_NOTES = 4;

	// Methods ///////////////////////////////////////////////////////////////

	public IShowApplication getShowApplication();

	public com.tf.showviewer.documentview.editor.EditorComponent getEditor();

	public com.tf.showviewer.documentview.slides.SlideDocumentView getSlides();

	public com.tf.showviewer.documentview.sorter.SlideSorter getSorter();

	public StandardToolBar getTarget();

	/**
	 * Takes a ViewMode object, unlike setViewMode below, which takes an int code.
	 */
	public void setMode(com.tf.showviewer.common.ViewMode mode);

	public com.tf.showviewer.common.image.ImageProvider getImageHolder();

	public com.tf.showviewer.print.PrintContext getPrintContext();

	public Graphics getGraphics();

	public Dimension getSize();

	/**
	 * Shows the outline or the slides in the side pane: ViewSwitchPanel.OUTLINE_MODE or SLIDES_MODE.
	 */
	public void setSidePaneMode(int mode);

	public int getSidePaneMode();

	public void setSidePaneVisible(boolean isVisible);

	public boolean isSidePaneVisible();

	public boolean isMasterView();

	public void setViewMode(int mode);

	public int getViewMode();

	public com.tf.showviewer.documentview.AbstractZoomView getCurrentView();

	/**
	 * Set by callers together with removeView and cleanViews, which drop views from this context.
	 */
	public void setCurrentView(com.tf.showviewer.documentview.AbstractZoomView view);

	public void refresh();

	public com.tf.showviewer.doc.Slide getDocument();

	public ArrayList getPages();

	public void removeView(com.tf.showviewer.documentview.AbstractZoomView view);

	public void cleanViews();

	public void setSelection(ShowModeToolBar selection);

	public com.tf.showviewer.ui.event.SelectionManager getEventHandler();

	public ComponentRegistry getViewState();

	/**
	 * Takes and returns plain Object, so callers must cast the result themselves.
	 */
	public Object adapt(Object cls);

	public com.tf.showviewer.common.image.ImageManager getImageManager();
}
