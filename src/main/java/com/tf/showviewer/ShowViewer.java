package com.tf.showviewer;

import com.tf.common.api.IApplication;
import com.tf.common.api.IDocument;
import com.tf.common.api.IPresentation;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.kong.Kong;
import com.tf.common.kong.KongWindow;
import com.tf.common.manager.ConfigHelper;
import com.tf.drawing.ShapeViewFactory;
import com.tf.showviewer.action.IShowTask;
import com.tf.showviewer.api.ShowPresentation;
import com.tf.showviewer.common.ShowController;
import com.tf.showviewer.common.SlideImageRenderer;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.slideshow.xshow.SlideShowAgent;
import com.tf.showviewer.slideview.FilteredSlideView;
import com.tf.showviewer.slideview.SlideShapeViewFactory;
import com.tf.showviewer.slideview.SlideView;
import com.tf.showviewer.ui.ShowActionBindings;
import com.tf.showviewer.ui.ShowMainPanel;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.ViewMenu;
import com.tf.showviewer.uistate.ConditionManager;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.Properties;

import javax.swing.SwingUtilities;

/**
 * ShowViewer is an application that displays the show document.
 *
 * @see IShowApplication
 */
public class ShowViewer extends Kong implements IShowApplication, IApplication, DropTargetListener {
    private static final long serialVersionUID = 1L;

    protected ShowController documentController;

    protected ShowWindowController uiContainerManager;
    
    protected SlideImageRenderer slideImageBuilder;
    
    /** UI thread */
    protected ShowTaskService taskService;
    
    protected SlideShowAgent slideShowAgent;

    /** The wrapper of the actual application document, created on first request. */
    protected IPresentation document;
    
    /** determine the file list is supported */
    private boolean flavorMatched;

    /** Data flavors accepted by drag and drop. */
    private static DataFlavor[] supportedFlavors = {
            ShowWindowController.getFileListFlavor(),
            ShowWindowController.getUriListFlavor()
        };

    /**
     * Starts the program: a window holding a new viewer, showing the file given as the first
     * argument, or an empty untitled document without one. Further windows, asked for through
     * ConfigHelper.launch, open the same way.
     *
     * @param args the path of the file to open, optional
     */
    public static void main(String[] args) {
        ConfigHelper.getInstance().setLauncher((appId, path) -> openWindow(path));
        final String path = args.length > 0 ? args[0] : null;
        SwingUtilities.invokeLater(() -> openWindow(path));
    }

    /**
     * Opens a window holding a new viewer, at the window bounds saved last, and the file when a
     * path is given.
     */
    private static void openWindow(String path) {
        ShowViewer viewer = new ShowViewer();
        KongWindow window = new KongWindow(viewer);
        viewer.init();
        Rectangle bounds = ShowApplicationManager.getInstance().getBoundsStore().getBounds();
        if (bounds != null) {
            window.setBounds(bounds);
        }
        window.setVisible(true);
        if (path != null) {
            viewer.open(new File(path).getAbsolutePath());
        }
    }

    /**
     * Sets up the UI, the task service, the slide show agent and the initial document.
     */
    protected void init() {
        // Sets up a UI related members.
        uiContainerManager = new ShowWindowController(this);
        uiContainerManager.initialize();
        // Built before the document is set, since closeShowDocument and dispose rely on the task
        // service and slide show agent.
        taskService = ShowTaskService.create(uiContainerManager.getStatusBar());
        slideShowAgent = new SlideShowAgent(this);

        // open show documents.
        try {
			// A read failure is only logged. Init then continues with no document controller, so
			// getDocumentController() returns null.
			setShowDocument(uiContainerManager.getFilter().readDocument());
		} catch (FilterException e) {
			DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
		}
        
        // for Drag&Drop
        this.setDropTarget(new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE, ShowViewer.this));
        
        // Adds this viewer to the shared application list, which removeApplication later shrinks.
        ShowApplicationManager.getInstance().registerApplication(ShowViewer.this);
        this.revalidate();
    }

    protected void dispose() {
        // Tasks are stopped before the document is closed. After this call taskService is null.
        disposeTasks();

        closeShowDocument();

        this.getShowPane().onAttach();

        this.uiContainerManager.dispose();
        this.uiContainerManager = null;
        
        DebugLog.info(DebugCategory.SHOW, "closeShowApplication "
                + this.getClass().getName());
        
        // Only a standalone, non-applet run ends the JVM, when its last window closed; other
        // hosts just log the close.
        if (!ConfigHelper.isAppletMode() && ConfigHelper.isStandalone()
                && ShowApplicationManager.getInstance().getApplicationCount() == 0) {
            System.exit(0);
        } else {
            DebugLog.info(DebugCategory.SHOW, "DESTORY " + this.getClass().getName() + " CLOSED ===");
        } 
    }

    public boolean isEditor() {
        return !isViewerMode();
    }

	/**
	 * Sets the show document to display.
	 */
	public void setShowDocument(ShowDocument showDocument) {
		// Needs uiContainerManager to be set, since the base pane is taken from it.
		documentController = new ShowController(this, showDocument);
        ((ShowMainPanel) this.getIBasePane()).initShowDocuments();
        uiContainerManager.setDocumentTitle2(ShowApplicationManager.getInstance().getDocumentName(this));
	}
	
	/** Closes and disposes the associated document. */
	public void closeShowDocument() {
		// Any running slide show is stopped before the controller is disposed. Precondition: a
		// document has been set.
		getSlideShowAgent().stopSlideShow();
		documentController.dispose();
		documentController = null;
	}

    protected void disposeTasks() {
        // When FilterCondition is active, the heavy task is not cancelled and there is no wait;
        // the queues are closed directly.
        boolean isSingleMode = this.getUIStateManager().getCondition("FilterCondition").isEnabled();

        if (!isSingleMode) {
            // Cancels the current heavy task.
            IShowTask currentHeavyTask = this.getTaskService().nextHeavyTask();
            if (currentHeavyTask != null) currentHeavyTask.cancel();
            this.getTaskService().startHeavyTasks();
            try {
                // Waits one second after cancelling, so the heavy task can wind down before
                // closeQueues.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
				DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
            }
        }
        // Shuts down the task queues.
        this.taskService.closeQueues();
        this.taskService = null;
    }

    public void setUISelected(int menuId, boolean menuSelected) {
        // Writes the menu state only when it differs from the current one.
        if (uiContainerManager.getMenuBar().isItemSelected(menuId) != menuSelected) {
        	uiContainerManager.getMenuBar().setItemState(menuId, menuSelected);
        }
    }
    
    public boolean isUISelected(int menuId) {
        return uiContainerManager.getMenuBar().isItemSelected(menuId);
    }
    
    public ShowTaskService getTaskService() {
        return this.taskService;
    }
    
    public SlideShowAgent getSlideShowAgent() {
    	return slideShowAgent;
    }
    
    public ShowController getDocumentController() {
        return this.documentController;
    }

    public ShowWindowController getUIContainerManager() {
        return uiContainerManager;
    }
    
    public ShowDocument getShowDocument() {
    	// Null when no controller exists, e.g. before a document is set or after
    	// closeShowDocument.
    	if (documentController != null) {
    		return documentController.getDocument();    		
    	} else {
    		return null;
    	}
    }
    
    public ShowViewContext getIBasePane() {
        return uiContainerManager.getPane();
    }

    public ShowMainPanel getShowPane() {
        return (ShowMainPanel) uiContainerManager.getPane();
    }

    public ViewMenu getShowMenu() {
        return uiContainerManager.getMenuBar();
    }
    
    public ConditionManager getUIStateManager() {
        return uiContainerManager.getUiState();
    }
    
    public ShowActionBindings getInputMapManager() {
        return uiContainerManager.getUiManager();
    }

    public Properties getProperties() {
        return ShowApplicationManager.getInstance().getProperties();
    }
    
    public void setProperties(Properties p) {
        ShowApplicationManager.getInstance().setProperties(p);
    }

    public ShapeViewFactory getShapeViewFactoryOf(SlideView view) {
        if (view == null) {
            return null;
        } else {
        	SlideShapeViewFactory factory = null;
            // Filtered slide views get the viewer variant, which has no tracker view; other views
            // get the plain factory. A new factory is built on each call.
            if (view instanceof FilteredSlideView) {
                factory = new ShowViewerSlideView(this, view);
            } else {
                factory = new SlideShapeViewFactory(view);
            }
            return factory;
        }
    }
    
	public SlideImageRenderer getSlideImageBuilder() {
		return slideImageBuilder;
	}
    
    public boolean isViewerMode() {
    	// Always true here, so isEditor() returns false and ShowApplicationManager.saveDocument
    	// returns without saving.
    	return true;
    }
    
    public boolean canOpen() {
        return getDocumentController().isLocked();
    }
  
    public String getFilePath() {
    	if (getShowDocument() != null) {
    		return getShowDocument().getFullPath();
    	}
    	return null;
    }
    
    public int getType() {
    	return 3;
    }
    
    public Window getWindow() {
    	return SwingUtilities.getWindowAncestor(this);
    }
    
    /**
     * Loads a file.
     * @param fileUri filename or URI
     * @return always <code>null</code>
     */
    public IDocument open(String fileUri) {
    	getDocumentController().openFile(fileUri);
    	return null;
    }
    
    public IDocument open(File file) {
        return null;
    }
    
    /**
     * @see Kong#quit(int)
     */
    public boolean quit(int quitCase) {
    	ShowApplicationManager.bringToFront(this);
    	// The window is brought forward before the controller decides whether quitting may
    	// proceed.
    	return getDocumentController().canProcess(this, quitCase);
    }

    
    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#drop(java.awt.dnd.DropTargetDropEvent)
     */
    public void drop(DropTargetDropEvent dtde) {
        // While edits are disallowed, the drop is neither accepted nor rejected.
        if (!getUIContainerManager().isEditAllowed()) {
            return;
        }

        int dnda = dtde.getDropAction();
        
        // flavorMatched holds the result of the latest dragEnter.
        if (flavorMatched && isDropActionAllowed(dnda)) {
            dtde.acceptDrop(dnda);
            // open the specified file
            ShowWindowController.handleDrop(this, dtde);
        } else {
            dtde.rejectDrop();  
        }
    }
    
    /*
     * (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#dragEnter(java.awt.dnd.DropTargetDragEvent)
     */
    public void dragEnter(DropTargetDragEvent dtde) {
        if (!getUIContainerManager().isEditAllowed()) {
            return;
        }

        DataFlavor[] fs = dtde.getCurrentDataFlavors();

        // Reset on each enter so a match from an earlier drag doesn't carry over. The break only
        // leaves the inner loop, but the flag stays true.
        flavorMatched = false;
        for(int i = 0; i < fs.length; i++){
            DataFlavor flv = fs[i];
            for(int j = 0; j < supportedFlavors.length; j++){
                if(flv.equals(supportedFlavors[j])){
                    flavorMatched = true;
                    break;
                }
            }
        }

        int dnda = dtde.getDropAction();

        if (flavorMatched && isDropActionAllowed(dnda)) {
            dtde.acceptDrag(dnda);
                  } else {
            dtde.rejectDrag();
        }
    }

    
    /**
     * Whether the drop action permitted (i.e. copy or move) is allowed or not.
     * Subclass extends this method for its accepted drop actions.
     * 
     * @param dnda    the permit drop action.
     * 
     * @return    <code>true</code> if allowed, otherwise, <code>false</code>.
     */
    protected boolean isDropActionAllowed(int dnda) {
        // Bit test that passes when the copy or move bit is set, e.g. ACTION_COPY_OR_MOVE (3) or
        // ACTION_MOVE (2). ACTION_LINK alone fails.
        return (dnda & (DnDConstants.ACTION_COPY | DnDConstants.ACTION_MOVE)) != 0;
    }

    
    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#dragExit(java.awt.dnd.DropTargetEvent)
     */
    public void dragExit(DropTargetEvent dte) {}

    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#dragOver(java.awt.dnd.DropTargetDragEvent)
     */
    public void dragOver(DropTargetDragEvent dtde) {}
    
    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#dropActionChanged(java.awt.dnd.DropTargetDragEvent)
     */
    public void dropActionChanged(DropTargetDragEvent dtde) {}

	public IDocument getDocument() {
		// Created on first request, then the same wrapper is returned on every later call.
		if (document == null) {
			document = new ShowPresentation(this);
		}
		return document;
	}
}
