package com.tf.showviewer;

import com.tf.drawing.ShapeViewFactory;
import com.tf.showviewer.common.ShowController;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.slideshow.xshow.SlideShowAgent;
import com.tf.showviewer.slideview.SlideView;
import com.tf.showviewer.ui.ShowActionBindings;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.ViewMenu;
import com.tf.showviewer.uistate.ConditionManager;

import java.util.Properties;

/**
 * Defines software complements a concrete SHOW application, like ShowViewer, etc.
 */
public interface IShowApplication extends ShowContext {

	/**
	 * Holds the UI condition states; ShowViewer reads its "FilterCondition" entry when disposing
	 * tasks, to decide whether to cancel and wait.
	 */
	public ConditionManager getUIStateManager();
	
	public ShowWindowController getUIContainerManager();
	
	public ShowActionBindings getInputMapManager();
	
	/**
	 * In ShowViewer this is null until a document is set, after a failed initial read, and after
	 * closeShowDocument.
	 */
	public ShowController getDocumentController() ;

	/**
	 * In ShowViewer this returns null once dispose has closed the task queues.
	 */
	public ShowTaskService getTaskService();
	
	/**
	 * Gets the slide show agent.
	 * 
	 * @return an object to handle the slide show.
	 */
	public SlideShowAgent getSlideShowAgent();
	
	/**
	 * Gets the application properties.
	 * @return the application properties
	 */
	public Properties getProperties();
	
	/**
	 * ShowViewer takes this pane from its window controller and casts it to ShowMainPanel.
	 */
	public ShowViewContext getIBasePane();

	/**
	 * @return the show menu
	 */
	public ViewMenu getShowMenu();
	
	/**
	 * @param view
	 * @return the shape view factory of a slide view
	 */
	public ShapeViewFactory getShapeViewFactoryOf(SlideView view);

	/**
	 * @return the model of the document ShowViewer works on
	 */
	public ShowDocument getShowDocument();

	/** Gets whether this application is in the Viewer mode. */
	public boolean isViewerMode();
	
	/** Gets whether the specific menu is selected for the application. */
	public boolean isUISelected(int menuId);

	/** Sets whether the specific menu is selected for the application. */
	public void setUISelected(int menuId, boolean menuSelected);
	
	/** Sets application properties */
	public void setProperties(Properties p);
	
	/** Sets the showdocument associated with this context. */
	public void setShowDocument(ShowDocument showDocument);
	
	/** Closes and disposes the associated show document. */
	public void closeShowDocument();
}
