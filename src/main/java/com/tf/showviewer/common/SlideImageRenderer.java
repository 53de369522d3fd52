package com.tf.showviewer.common;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.imageutil.util.ImageWriter;
import com.tf.io.custom.CustomIOException;
import com.tf.showviewer.ShowContext;
import com.tf.showviewer.common.image.SlideImageHelper;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.slideview.SlideRenderer;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.Component;
import java.awt.Image;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This class renders a slide to an image.
 */
public class SlideImageRenderer {

	/** the application */
	private ShowContext showApp;
	
	/** the shape view */
	private ZoomedView view;
	
	/**
	 * Creates a slide image renderer.
	 * @param iApp	the application
	 */
	public SlideImageRenderer(ShowContext iApp) {
		// The view is not created here. onDocumentChanged or createView must run before any render
		// call.
		showApp = iApp;
	}
	
	/**
	 * Resets a showDocument data.
	 * @param iShowDocument	the show document
	 */
	public void onDocumentChanged(ShowDocument iShowDocument) {
		// The argument is not used. The view reads the document through the application on each
		// call, so one view serves every document.
		createView();
	}    
	
    /**
     * Creates the zoomed view if it does not exist.
     */
    protected void createView() {
    	// Creates the view only once. After releaseView it is null again until this runs.
    	if(view == null) {
    		view = new ZoomedView(this);
    	}
    }

    /**
     * Releases the view
     */
    public void releaseView(){
    	view = null;
    }
    
	/**
	 * Returns the showDocument.
	 * @return the showDocument
	 */
	private ShowDocument getShowDocument() {
		return showApp.getShowDocument();
	}

	/**
	 * Renders the slide to an image.<br>
	 * The size of the image will be (slide size*zoomFactor/100)
	 * @param iSlideIndex	the index of the slide
	 * @param iZoomFactor	the zoom scale factor
	 * @return the slide image
	 */
	public Image getSlideImage(int iSlideIndex,int iZoomFactor){
		// An out-of-range index returns null instead of reaching getSlide.
		if((iSlideIndex >= getShowDocument().getSlideCount()) || 
				(iSlideIndex < 0)
		){
			return null;
		}
		Slide slide = getShowDocument().getSlide(iSlideIndex);
		if(slide == null){
			return null;
		}
		return renderSlide(slide,iZoomFactor);
	}
	
	/**
	 * Renders the slide to an image.<br>
	 * The size of the image will be specified width and height pixel.
	 * @param iSlideIndex	the index of the slide
	 * @param iWidth	the image width pixel
	 * @param iHeight	the image height pixel
	 * @return the slide image
	 */
	public Image getScaledSlideImage(int iSlideIndex,int iWidth,int iHeight){
		if((iSlideIndex >= getShowDocument().getSlideCount()) || 
				(iSlideIndex < 0)
		){
			return null;
		}
		Slide slide = getShowDocument().getSlide(iSlideIndex);
		if(slide == null){
			return null;
		}
		return renderSlideScaled(slide,iWidth,iHeight);
	}
	
	/**
	 * Renders the slide to an image.<br>
	 * The size of the image will be (slide size*zoomFactor/100)
	 * @param iSlide	the slide
	 * @param iZoomFactor	the zoom scale factor
	 * @return the slide image
	 */
	public Image renderSlide(Slide iSlide,int iZoomFactor) {
		if(iSlide == null){
			return null;
		}
		
		//get old scale factor, and set specified scale factor
		int oldFactor = view.getUserZoomFactor();
		view.setZoomFactor(iZoomFactor);
		
		//render the slide
		SlideRenderer slideRenderer = new SlideRenderer(
				iSlide, view);
		// The renderer is released and disposed once the image is taken. The returned image
		// outlives it.
		Image image = slideRenderer.renderImage();
		slideRenderer.release();
		slideRenderer.dispose();
		slideRenderer = null;
		
		//restore old scale factor
		view.setZoomFactor(oldFactor);
		
		// Runs after the zoom has been restored.
		SlideImageHelper.afterRender(getShowDocument(),
				iSlide, iSlide.getShapeList());
		return image;
	}
	
	/**
	 * Renders the slide to an image.
	 * @param iSlide	the slide
	 * @param iWidth	the image width pixel
	 * @param iHeight		the image height pixel
	 * @return the slide image
	 */
	public Image renderSlideScaled(Slide iSlide, int iWidth, int iHeight) {
		if(iSlide == null){
			return null;
		}
		
		//get old scale factor, and set as default 100%
		int oldFactor = view.getUserZoomFactor();
		// Renders at 100% and then scales to the exact pixel size. Width and height scale
		// independently, so the aspect ratio can change. A negative value in either keeps the
		// ratio, as with Image.getScaledInstance.
		view.setZoomFactor(100);
		
		//render the slide
		SlideRenderer slideRenderer = new SlideRenderer(
				iSlide, view);
		Image image = slideRenderer.renderImage();
		slideRenderer.release();
		slideRenderer.dispose();
		slideRenderer = null;
		
		//restore old scale factor
		view.setZoomFactor(oldFactor);
		
		//scale the image
		Image scaledImg = image.getScaledInstance(iWidth, iHeight, Image.SCALE_AREA_AVERAGING); 
		image.flush();
		image = null;
		
		SlideImageHelper.afterRender(getShowDocument(),
				iSlide, iSlide.getShapeList());
		return scaledImg;
	}
    
    /**
     * Save an image.
     * @param iImg	the image
     * @param iType	the image type
     * @param iFolderName	the folder name
     * @param iFileName	the file name
     * @return true if the image is saved successfully
     */
    public boolean saveImage(Image iImg, int iType, String iFolderName, String iFileName){
        boolean result = true;
        try {
            // The path is plain concatenation, so iFolderName must end with a separator.
            ImageWriter.write(iImg, iFolderName + iFileName, iType);
        } catch (CustomIOException e) {
    		result = false;
    		//error message dialog
    		ClipboardUtil.showMessage((Component) showApp, ClipboardUtil.getDialogTitle(),
    				e.getMessage(), 2, -1);
    		
        } catch (FileNotFoundException e) {
		    // Must stay before the IOException catch because FileNotFoundException is a subclass
		    // of it.
		    result = false;
		    ClipboardUtil.showMessage((Component) showApp, ClipboardUtil.getDialogTitle(),
    				e.getMessage(), 2, -1);
        
        } catch (IOException e) {
		    result = false;
        	ClipboardUtil.showMessage((Component) showApp, ClipboardUtil.getDialogTitle(),
    				e.getMessage(), 2, -1);
        	
		} catch (Exception e) {
		    // Unexpected failures are only logged, with no dialog. All failure paths return false.
		    result = false;
			DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
		}
        
		return result;
    }

	/**
	 * Returns the application of the given renderer.
	 * @param iRenderer	the renderer
	 * @return the application
	 */
	static ShowContext getApplication(SlideImageRenderer iRenderer) {
		// Package access lets ZoomedView reach the application without a public getter.
		return iRenderer.showApp;
	}
}
