/*
 * Keeps rendered images of a show document's slides in three SlideImageCache instances: one for
 * ordinary slides, one for masters and layouts, and one for small layout previews.
 * getOriginalImage renders on demand through a temporary SlideRenderer and stores the result in
 * the matching cache. Document events, filter events and explicit refresh requests evict entries.
 * Master and layout changes cascade: a master reaches its layouts through the document's layout
 * indices, and a layout reaches ordinary slides through its slide indices. refreshSlideList evicts
 * slides the current sorter does not show and passes the shown ones to the controller's image
 * manager, while static helpers flush device images of slides far from the selected one.
 */
package com.tf.showviewer.common.image;

import com.tf.common.kong.Kong;
import com.tf.showviewer.doc.DocumentEvent;
import com.tf.showviewer.doc.Master;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.ShowDocumentListener;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideRef;
import com.tf.showviewer.documentview.AbstractZoomView;
import com.tf.showviewer.documentview.sorter.SlideSorter;
import com.tf.showviewer.filter.event.ShowFilterEvent;
import com.tf.showviewer.filter.event.ShowFilterListener;
import com.tf.showviewer.slideview.SlideHit;
import com.tf.showviewer.slideview.SlideRenderer;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.ViewSwitchPanel;
import com.tf.showviewer.ui.event.SelectionEvent;
import com.tf.showviewer.ui.event.SelectionListener;
import com.tf.showviewer.util.ShowCursors;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Caches the rendered images of the slides, masters and layouts of a show
 * document.
 */
public class SlideImageCache2 extends AbstractZoomView implements ShowDocumentListener, ShowFilterListener,
		SelectionListener, ImageProvider {

	/**
	 * Full images of ordinary slides live in slideCache, full images of both masters and layouts
	 * in masterImageCache, and only the scaled layout thumbnails in layoutImageCache.
	 */
	private SlideImageCache slideCache;
	private SlideImageCache masterImageCache;
	private SlideImageCache layoutImageCache;

	/**
	 * Set by loadImages; stopLoading aborts it and drops the reference only while it is still
	 * loading.
	 */
	private ImageLoaderThread loaderThread;

	/**
	 * The number of slides kept around the currently selected one.
	 */
	private static final int PRELOAD_RADIUS = 5;

	/**
	 * Set when onFilterEvent shows the disabled cursor, so the cursor is set at most once until
	 * pauseLoading resets the flag.
	 */
	private boolean cursorSet;

	public SlideImageCache2(ShowViewContext controller) {
		super(controller);

		slideCache = new SlideImageCache();
		masterImageCache = new SlideImageCache("MasterImage.st");
		layoutImageCache = new SlideImageCache("LayoutImage.st");
		// Starting at 100 makes actualZoom 25 through setZoomFactor.
		setZoomFactor(100);
	}

	/**
	 * Removes the cached images of the given slide.
	 * 
	 * @param slide
	 */
	public void evictImage(Slide slide) {
		// Masters and layouts share masterImageCache, but only layouts also own a thumbnail in
		// layoutImageCache, so a master is removed from one cache and a layout from two.
		if (slide.isMaster() || slide.isLayout()) {
			Slide layoutSlide = (Slide) slide;
			masterImageCache.removeImage(slide);
			if(slide.isLayout()) {
				layoutImageCache.removeImage(layoutSlide);	
			}
		} else {
			Slide realSlide = (Slide) slide;
			slideCache.removeImage(realSlide);
		}
	}

	/**
	 * Returns the cached image when present, otherwise renders synchronously through
	 * getOriginalImage, which also stores it so the next call hits the cache; null for a null
	 * slide or an empty render.
	 */
	public Image getImage(Slide slide) {
		if (slide == null) {
			return null;
		}

		if (slide.isMaster() || slide.isLayout()) {
			Slide layoutSlide = (Slide) slide;
			if (!masterImageCache.hasImage(layoutSlide)) {
				return getOriginalImage(layoutSlide);
			} else {
				return masterImageCache.getImage(layoutSlide);
			}
		} else {
			Slide realSlide = (Slide) slide;
			if (!slideCache.hasImage(realSlide)) {
				return getOriginalImage(realSlide);
			} else {
				return slideCache.getImage(realSlide);
			}
		}
	}
	
	public Image getPreviewImage(Slide slide) {
		if (slide == null) {
			return null;
		}

		// Only layouts have previews; for a missing one, getOriginalImage renders the full image
		// and, through createThumbnail, stores the scaled preview that is then read back. Any
		// other slide gives null.
		if (slide.isLayout()) {
			if (!layoutImageCache.hasImage(slide)) {
				getOriginalImage(slide);
				return layoutImageCache.getImage(slide);
			} else {
				return layoutImageCache.getImage(slide);
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Unlike getImage, this only reads the cache and never renders.
	 */
	public boolean hasImage(Slide slide) {
		if (slide != null) {
			boolean result = false;
			if (slide.isMaster() || slide.isLayout()) {
				Slide masterSlide = (Slide) slide;
				result = masterImageCache.getImage(masterSlide) != null;
			} else {
				Slide realSlide = (Slide) slide;
				result = slideCache.getImage(realSlide) != null;
			}
			return result;
		}
		return false;
	}
	
	/**
	 * Renders the slide image and puts it on the cache.
	 * 
	 * @param slide
	 * @return
	 */
	public Image getOriginalImage(Slide slide) {
		// Each call renders anew, even when an image is already cached, and then stores the
		// result.
		if (slide == null)
			throw new IllegalArgumentException("Can not create SlideImage : slide is null");
		
		SlideRenderer tmpRenderer = new SlideRenderer(slide, this);
		Image image = tmpRenderer.renderImage();
		// The temporary renderer is disposed and cleaned up right after rendering, so only the
		// returned image outlives this call.
		tmpRenderer.dispose();
		tmpRenderer.cleanup();
		tmpRenderer = null;

		// An empty render stores nothing and returns null.
		if (image == null)
			return null;

		// put the slide image on the cache
		if (slide.isMaster() || slide.isLayout()) {
			masterImageCache.storeImage(slide, image);
		} else {
			Slide realSlide = (Slide) slide;
			slideCache.storeImage(realSlide, image);
		}
		
		// Load preview image for outliner
		if(slide.isLayout()) {
			// A layout gets a second, separate render for its thumbnail, so rendering a layout
			// costs two renders.
			createThumbnail(slide);
		}		
		return image;
	}

	private Image createThumbnail(Slide slide) {
		if (!slide.isLayout())
			return null;

		if (slide == null)
			throw new IllegalArgumentException("Can not create SlideImage : slide is null");

		// This render passes false as the third renderer argument, unlike the full render in
		// getOriginalImage.
		SlideRenderer tmpRenderer = new SlideRenderer(slide, this, false);
		Image image = tmpRenderer.renderImage();
		tmpRenderer.dispose();
		tmpRenderer.cleanup();
		tmpRenderer = null;

		if (image == null)
			return null;

		// Scaled to 90 by 72 pixels with bicubic interpolation; the cast requires the renderer to
		// return a BufferedImage.
		BufferedImage newImage = ImageUtils.scaleImage((BufferedImage) image, 90, 72,
				RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		
		layoutImageCache.storeImage(slide, newImage);

		return newImage;
	}

	/**
	 * Types 6, 8 and 9 act only when getCurrentSorter returns null, while types 2 and 10 act
	 * regardless of the sorter; other types are ignored.
	 */
	public void onDocumentChanged(DocumentEvent evt) {
		Slide slide = evt.getSlide();

		SlideSorter sorter = getCurrentSorter();
		switch (evt.getType()) {
		// Evicts the event's slide whether or not a sorter is shown.
		case 2:
			if (slide != null) {
				evictImage(slide);
			}
			break;
		case 6:

			if (sorter == null) {
				if (slide != null) {
					evictImage(slide);
				}
			}
			break;

		case 8:

			if (sorter == null) {
				// All three caches are dropped together.
				masterImageCache.clear();
				slideCache.clear();
				layoutImageCache.clear();
			}
			break;

		case 9:

			if (sorter == null) {
				if (slide != null) {
					evictImage(slide);
					if (slide.isMaster() || slide.isLayout())
					{
						// cacheSlideTree removes the master and layout images below this slide,
						// then invalidateSlide removes the ordinary slides that use them from
						// slideCache.
						cacheSlideTree(slide);
						invalidateSlide((Slide) slide);
					}
				}
			}
			break;

		case 10:

			// Master and layout caches are always cleared; the slide cache survives only when a
			// sorter is shown outside master view.
			masterImageCache.clear();
			layoutImageCache.clear();
			if (sorter != null && !controller.isMasterView()) {
				break;
			}
			slideCache.clear();
			break;

		default:
			break;

		}
	}

	/**
	 * Refreshes the cached images of the given slides.
	 * 
	 * @param slides
	 */
	public void evictImages(List slides) {
		refreshSlideList(slides);
	}

	private void onPageChange(DocumentEvent event) {
		Slide selectedSlide;

		int changeType = event.getCause().getKind();

		// Returns for events that are not selection changes or whose cause kind is 1 or 6;
		// otherwise the newly selected slide is refreshed.
		if (!event.isSelectionChange()
				|| (changeType == 1 || changeType == 6)) {
			return;
		}

		selectedSlide = event.getSlide();

		prepareImage(selectedSlide);
	}

	public void prepareImage(Slide slide) {

		// refreshSlideList appends to the list it receives, so a fresh mutable list is built even
		// for a single slide.
		ArrayList slides = new ArrayList();

		slides.add(slide);

		refreshSlideList(slides);

	}

	/**
	 * Refreshes the images of all slides in the document.
	 */
	public void startLoading() {

		ArrayList slides = new ArrayList();

		// Collects every slide by index from 0 to the slide count minus one.
		for (int i = 0; i < getShowDocument().getSlideCount(); i++) {
			slides.add(getShowDocument().getSlide(i));
		}

		refreshSlideList(slides);
	}

	/**
	 * Works in two passes: the first widens or invalidates the set depending on master view, the
	 * second partitions it by the sorter's filtered list. The given list is changed in place by
	 * addAll, so callers must pass a mutable list. Example: in master view, refreshing master M
	 * whose layouts sit at indices 3 and 5 makes the list [M, ref3, ref5].
	 */
	protected void refreshSlideList(List slides) {

		// collect the layouts that use the given master slides
		ArrayList allslides = new ArrayList();
		Iterator it = slides.iterator();
		while (it.hasNext()) {
			Slide slide = (Slide) it.next();

			// In master view, a master's layouts not already in the list are queued and every
			// slide is invalidated; outside master view, masters and layouts only lose their
			// cached images through cacheSlideTree.
			if (controller.isMasterView()) {
				if (slide.isMaster()) {

					Master masterSlide = (Master) slide;
					ArrayList allUsingSlides = slide.getDocument().getLayoutIndices(masterSlide);
					Iterator iter2 = allUsingSlides.iterator();
					while (iter2.hasNext()) {
						Integer index = (Integer) iter2.next();
						SlideRef slideRef = getShowDocument().getSlideRef(
								index.intValue());
						if (slideRef != null && !slides.contains(slideRef)) {
							allslides.add(slideRef);
						}
					}

				}
				invalidateSlide(slide);
			} else {
				if (slide.isMaster() || slide.isLayout()) {
					cacheSlideTree(slide);
				}
			}
		}

		// Appended only after the loop, because adding to slides while its iterator runs would
		// throw ConcurrentModificationException.
		slides.addAll(allslides);

		// split the slides by whether the current sorter shows them
		ArrayList inFilterSlides = new ArrayList();
		ArrayList outFilterSlides = new ArrayList();

		SlideSorter sorter = getCurrentSorter();
		// With no sorter every slide lands in outFilterSlides and is only evicted; with one,
		// slides it shows go to the image manager and the rest are evicted.
		if (sorter != null) {
			List isSorted = sorter.getFilteredSlides();

			it = slides.iterator();
			while (it.hasNext()) {
				Slide slide = (Slide) it.next();
				if (isSorted.contains(slide))
					inFilterSlides.add(slide); 
				else
					outFilterSlides.add(slide); 
			}
		} else {
			outFilterSlides.addAll(slides);
		}

		it = outFilterSlides.iterator();
		while (it.hasNext()) {
			Slide slide = (Slide) it.next();
			evictImage(slide);
		}
		// The image manager is called only when at least one slide is shown.
		if (inFilterSlides.size() > 0) {
			controller.getImageManager().updateImages(inFilterSlides);
		}
	}

	/**
	 * Recurses from a master to each of its layouts, and for a layout removes every ordinary slide
	 * that uses it from slideCache in one removeAll call. An ordinary slide matches neither
	 * branch, and master or layout images are not touched here.
	 */
	private void invalidateSlide(Slide slide) {
		ArrayList allUsingSlides = null;
		if (slide.isMaster()) {
			Master masterSlide = (Master) slide;
			allUsingSlides = slide.getDocument().getLayoutIndices(masterSlide);
			Iterator iter = allUsingSlides.iterator();
			while (iter.hasNext()) {
				Integer index = (Integer) iter.next();
				SlideRef slideRef = getShowDocument().getSlideRef(index.intValue());
				if (slideRef != null) {
					invalidateSlide(slideRef);
				}
			}
		} else if (slide.isLayout()) {
			allUsingSlides = slide.getDocument().getSlideIndices((SlideRef) slide);
			LinkedList invalidSlideList = new LinkedList();

			Iterator iter = allUsingSlides.iterator();
			while (iter.hasNext()) {
				Integer index = (Integer) iter.next();
				Slide masterSlide = getShowDocument().getSlide(index.intValue());
				if(masterSlide != null) {
					invalidSlideList.add(masterSlide);
				}
			}
			slideCache.removeAll(invalidSlideList);
		}
	}

	/**
	 * Depth-first: a master's layouts are cleared before the master itself, and a layout loses
	 * both its full image and its thumbnail. Ordinary slides are left to invalidateSlide.
	 */
	private void cacheSlideTree(Slide slide) {
		if (slide.isMaster()) {
			Master masterSlide = (Master) slide;
			ArrayList allUsingSlides = slide.getDocument().getLayoutIndices(masterSlide);
			Iterator iter2 = allUsingSlides.iterator();
			while (iter2.hasNext()) {
				Integer index = (Integer) iter2.next();
				SlideRef slideRef = getShowDocument().getSlideRef(index.intValue());
				if (slideRef != null) {
					cacheSlideTree(slideRef);
				}
			}
			masterImageCache.removeImage(slide);
		} else if (slide.isLayout()) {
			masterImageCache.removeImage(slide);
			layoutImageCache.removeImage(slide);
		}
	}

	/**
	 * Clears the cached layout preview images.
	 */
	public void resumeLoading() {
		// Only thumbnails are dropped; getPreviewImage rebuilds each one on its next request.
		layoutImageCache.clear();
	}

	/**
	 * Loads a series of slide images on a background thread.
	 */
	public void loadImages(String interestingSlideImage, LinkedList preloadList, boolean loop) {
		// A loader that is still running is aborted before the new one is created and started.
		stopLoading();
		loaderThread = new ImageLoaderThread(this, interestingSlideImage, preloadList, loop);
		loaderThread.start();
	}

	/**
	 * Stops the background loader thread if it is still loading.
	 */
	public void stopLoading() {
		// A finished thread keeps its reference until the next loadImages replaces it.
		if (loaderThread != null) {
			if (loaderThread.isLoading()) {
				loaderThread.abort();
				loaderThread = null;
			}
		}
	}

	/**
	 * Returns the slide sorter shown in the current view, or null if there is
	 * none.
	 */
	private SlideSorter getCurrentSorter() {
		SlideSorter sorter = null;
		// View modes 0 and 4 use the slides pane only when the side pane shows it. Mode 1 always
		// uses the slide sorter; other modes have none.
		if (controller.getViewMode() == 0 || controller.getViewMode() == 4) {
			if (controller.isSidePaneVisible() && controller.getSidePaneMode() == ViewSwitchPanel.SLIDES_MODE) {
				sorter = controller.getSlides();
			}
		} else if (controller.getViewMode() == 1) {
			sorter = controller.getSorter();
		}

		return sorter;
	}

	/**
	 * Returns the image cache that contains images of the given slide.
	 */
	public SlideImageCache getCacheFor(Slide slide) {

		// Thumbnails are never returned here; layouts map to the shared master cache.
		if (slide.isMaster() || slide.isLayout())
			return masterImageCache;
		return slideCache;
	}

	/**
	 * Applies the zoom factor to this zoom view.
	 * 
	 * @param zoomFactor
	 *            for this view
	 */
	@Override
	public void setZoomFactor(int zoomFactor) {
		userZoom = zoomFactor;
		// actualZoom is a quarter of the user zoom, truncated: 100 gives 25 and 30 gives 7.
		actualZoom = (int) (0.25F * userZoom);
	}
	
	@Override
	public void pauseLoading() {
	    // Both listeners are removed before the caches are cleared and the cursor flag reset, so
	    // later document or selection events no longer reach this object.
	    super.pauseLoading();
	    if (controller.getShowApplication().getDocumentController() != null) {
	        controller.getShowApplication().getDocumentController().removeListener(this);
	    }
	    if (controller.getEventHandler() != null) {
	        controller.getEventHandler().removeListener(this);
	    }
	    slideCache.clear();
	    masterImageCache.clear();
	    layoutImageCache.clear();
	    cursorSet = false;
	}

	@Override
	public void initShowDocument(){}

	/**
	 * Flushes the images of the slides lying farther than PRELOAD_RADIUS from
	 * the slide at <code>currIndex</code>.
	 */
	public static void preloadAround(ShowDocument document, int currIndex) {
		// Example: with 20 slides and currIndex 8, slides 0 to 2 and 14 to 19 go to preloadSlide,
		// while 3 to 13 are left alone.
		int count = document.getSlideCount();
		for (int k = 0; k < count; k++) {
			if ((k < currIndex - PRELOAD_RADIUS) || (k > currIndex + PRELOAD_RADIUS)) {
				Slide slide = document.getSlide(k);
				if (slide != null)
					preloadSlide(document, slide, currIndex);
			}
		}
	}

	/**
	 * Flushes the images used by the given slide unless they have to be kept
	 * for the slide at <code>currIndex</code>.
	 */
	public static void preloadSlide(ShowDocument document, Slide slide, int currIndex) {
		if (slide == null) {
			return;
		}
		// Keys come from collectUsedKeys on the document's image cache, which must be an
		// ImageCache for these casts.
		LinkedList priorityList = getNeighborIndices(document, slide);

		for (int k = 0; k < priorityList.size(); k++) {
			int imgIndex = ((Integer) priorityList.get(k)).intValue();
			// isKeepNeeded returns false for every index, so each collected key is flushed.
			boolean flag = isKeepNeeded(document, imgIndex, currIndex);

			// flush a device image, knowing that in-memory
			// Image may still exist
			if (!flag)
				((ImageCache) document.getImageCache()).flushImage(imgIndex);
		}
		priorityList.clear();
	}

	/**
	 * Tells whether the image at <code>index</code> has to be kept; no image
	 * is kept.
	 */
	private static boolean isKeepNeeded(ShowDocument document, int index, int currIndex) {
		return false;
	}

	private static LinkedList getNeighborIndices(ShowDocument document, Slide slide) {
		return ((ImageCache) document.getImageCache()).collectUsedKeys(slide);
	}

	@Override
	public Dimension getPreferredSize() {
		return controller.getSize();
	}

	@Override
	public int getDocumentWidth() {
		return 0;
	}

	@Override
	public int getDocumentHeight() {
		return 0;
	}

	@Override
	public int getHorizontalMargin() {
		return 0;
	}

	@Override
	public int getVerticalMargin() {
		return 0;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void updateLayout() {
	}

	/**
	 * @see ShowFilterListener
	 */
	public void onFilterEvent(ShowFilterEvent e) {
		// Returns early without a slide or a shown sorter. An accepted hit re-renders the slide
		// and refreshes it in the sorter; a rejected hit shows the disabled cursor once, which
		// requires the application to be a Kong.
		Slide slideRef = e.getSlide();
		if (slideRef == null) {
			return;
		}

		SlideSorter sorter = this.getCurrentSorter();
		if (sorter == null) {
			return;
		}

		SlideHit hit = sorter.findHit(slideRef);
		if (hit != null) {
			boolean flag = sorter.acceptHit(hit);
			if (flag) {
				getOriginalImage(slideRef);
				sorter.refreshSlide(slideRef);
			} else if (!cursorSet) {
				((Kong) controller.getShowApplication()).setCursor(ShowCursors.DISABLED_CURSOR);
				cursorSet = true;
			}
		}
	}

	/**
	 * @see ShowFilterListener
	 */
	public void onFilterRelease(ShowFilterEvent e) {
	}

	public void selectionChanged(SelectionEvent e) {
		Slide slide = controller.getEventHandler().getSelectedDocument();
		// Nothing happens in master view or for masters and layouts; an ordinary slide's index
		// drives preloadAround, flushing images far from it.
		if (controller.isMasterView()) {
			return;
		} else {
			if (slide != null) {
				if (!slide.isMaster() && !slide.isLayout()) {
					int currIndex = getShowDocument().indexOf(slide);
					preloadAround(getShowDocument(), currIndex);
				}
			}
		}
	}

	public void refreshSlideArrayList(ArrayList slides) {
		// The cache is chosen from the first slide alone, so the list must hold one kind of slide;
		// an empty list does nothing.
		if(slides.size() > 0) {
			Slide slide = (Slide) slides.get(0);
			if(slide.isMaster() || slide.isLayout()) {
				masterImageCache.evictImages(slides);
			} else {
				slideCache.evictImages(slides);
			}
		}
	}

	/**
	 * Gives other classes in this package access to the private getCurrentSorter.
	 */
	static SlideSorter sorterOf(SlideImageCache2 cache) {
		return cache.getCurrentSorter();
	}
}
