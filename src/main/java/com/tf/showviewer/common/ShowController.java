package com.tf.showviewer.common;

import com.tf.common.kong.Kong;
import com.tf.common.manager.AppletManager;
import com.tf.common.manager.ConfigHelper;
import com.tf.common.security.TFAclManager;
import com.tf.common.util.SystemUtil;
import com.tf.io.XFUtil;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ShowWindowController;
import com.tf.showviewer.action.ShowActionCreater;
import com.tf.showviewer.action.file.OpenTask;
import com.tf.showviewer.api.ActionSync;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.DocumentEvent;
import com.tf.showviewer.doc.ShowDocumentListener;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.util.ClipboardUtil;

import java.util.List;
import java.util.Vector;

/**
 * Controller is a master class of doc model.
 */
public class ShowController {
    protected IShowApplication application;
    protected ShowDocument document;
    /*Is set to true when a file is opened while only one application is running*/
    private boolean locked = false;
    /*is true when filtering*/
    private boolean filtering = false;
    /*Check whether the document is read only or not.*/
    protected boolean readOnly = false;
    /** Whether the next opened file replaces this document. */
    private boolean replaceDocument = false;
    
    /**
     * Created lazily by getImageRenderer and dropped by dispose.
     */
    private SlideImageRenderer imageRenderer = null;
    
    /** A collection of change listener */
    protected List listeners = new Vector();
    
    public ShowController(ShowDocument oldDocument) {
    	// No application here. Paths that use application, such as openFile or getImageRenderer,
    	// need the two-argument form.
    	this(null, oldDocument);
    }
    
    public ShowController(IShowApplication iApplication, ShowDocument oldDocument) {
        application = iApplication;
        
        setDocument(oldDocument);
    }

    /**
     * Set the current model.
     * @param newDocument
     */
    public void setDocument(ShowDocument newDocument) {
        document = newDocument;
        // newDocument must not be null. It is initialized on every set.
        document.initialize();
        
		if (ConfigHelper.isAppletMode()) {
			// In applet mode the application must be a Kong, or this cast throws
			// ClassCastException.
			AppletManager.updateApplication(
					(Kong) application, false, null);
		}
    }

    /**
     * Return the current model.
     * @return the current document
     */
    public ShowDocument getDocument() {
        return document;
    }
    
    /**
     * Adds a listener which listens to document change event.
     * 
     * @param iListener	the document event listener
     */
    public void addListener(ShowDocumentListener iListener){
    	listeners.add(iListener);
    }

    /**
     * Removes a listener which listens to document change event.
     * 
     * @param iListener	the document event listener
     */
    public void removeListener(ShowDocumentListener iListener){
    	listeners.remove(iListener);
    }
    
    /**
     * Creates and fires a doucment event.
     * 
     * @param iSource	the source of the event
     * @param iEventId	the event id
     * @param iReason	the event reason
     * @param iSlide	the slide
     */
    public void fireEvent(Object iSource,int iEventId,int iReason, Slide iSlide){
    	DocumentEvent event = 
	    	new DocumentEvent(iSource, iEventId, iReason, iSlide);
    	dispatchEvent(event);
    }
    
    /**
     * Creates and fires a doucment event.
     * 
     * @param iSource	the source of the event
     * @param iEventId	the event id
     * @param iReason	the event reason
     * @param iType	the event type
     * @param iSlide	the slide
     * @see DocumentEvent
     */
    public void fireEventAt(Object iSource,int iEventId,int iReason,
    		int iType, Slide iSlide){
    	DocumentEvent event = 
	    	new DocumentEvent(iSource,iEventId,iReason,iType,iSlide);
    	dispatchEvent(event);
    }
    
    /**
     * Dispatch a dcoument event.
     * 
     * @param iEvent	the event
     */
    protected void dispatchEvent(DocumentEvent iEvent){
    	// Iterates by index over the live list. Listeners added or removed during dispatch change
    	// which indices are visited.
    	for(int i=0; i<listeners.size(); i++){
    		ShowDocumentListener listener = (ShowDocumentListener)listeners.get(i);
    		listener.onDocumentChanged(iEvent);
    	}
    }
    
    /**
     * Check whether the operation is valid with copiedAppType value. Default value is true.
     * @param source
     * @param copiedAppType
     * @return true
     */
    public boolean canProcess(IShowApplication source, int copiedAppType){
        // Base rule accepts everything. Subclasses narrow it.
        return true;
    }

    public void setLocked(boolean isLocked){
        locked = isLocked;
    }
    
    public boolean isLocked(){
        return locked;
    }
    
    /**
     * The next opened file replaces this window's document instead of opening another window.
     */
    public void setReplaceDocument(boolean replace) {
        replaceDocument = replace;
    }

    /**
     * @return true when a file may be opened into this window: it is to replace its document, or
     *         it shows an empty untitled one
     */
    public boolean isReusable() {
        return replaceDocument
            || (document != null && document.getSlideCount() == 0 && document.getFullPath().length() == 0);
    }

    public boolean isDocumentOpen() {
        return document != null;
    }

    /**
     * The viewer does not change documents.
     */
    public boolean isModified() {
        return false;
    }

    /**
     * Asks whether the application's document may be closed. The viewer changes nothing, so
     * there is nothing to save and the answer is yes.
     *
     * @param type the kind of application asking
     */
    public boolean confirmClose(IShowApplication app, int type) {
        return !isModified();
    }

    /**
     * Try to open the file without using a FC.
     * @param file
     * @return false
     */
    public boolean tryOpenDirectly(String file){
        // The base returns false, so openFile always falls back to OpenTask unless a subclass
        // overrides this.
        return false;
    }
    
    /**
     * Opens the file.
     */
    public void openFile(String file){
    	// Fetched before branching because ActionSync below runs for both null and non-null files.
    	ShowWindowController windowController = application.getUIContainerManager();
    	
        // A null file opens no document here. It only locks and, if the policy allows, calls
        // tryOpenDirectly(null), and only when a single application is running.
        if (file == null) {
            if(ShowApplicationManager.getInstance().getApplicationCount() == 1){
            	setLocked(true);
        		String actionID = ShowActionCreater.getActionKey(201);
        		int mode = TFAclManager.getInstance(3).getAccessLevel(actionID);
        		if (mode == 1){
        	        tryOpenDirectly(file);
        		}
            }
        } else {
            if(ShowApplicationManager.getInstance().getApplicationCount() == 1){
            	setLocked(true);
            }
            
            boolean tried = false;
            // A direct open is tried only for remote files in an applet whose policy is 1.
            // Otherwise tried stays false.
            if(ConfigHelper.isAppletMode() && XFUtil.isRemoteFile(file)) {
        		String actionID = ShowActionCreater.getActionKey(201);
        		int mode = TFAclManager.getInstance(3).getAccessLevel(actionID);
        		if (mode == 1){
                    tried = tryOpenDirectly(file);
        		}
            }
            
            if (!tried) {
            	String[] s = ClipboardUtil.splitPath(file);
            	// splitPath must return at least two elements: the folder and the file name.
            	openDocument(s[0], s[1]);
            	application.getUIContainerManager().updateUIState();
            }
        }
        ActionSync.updateActions(windowController.getUiManager().getActions(), file);
    }
    
    /**
     * Opens the document in a task.
     */
    public void openDocument(String folderPath, String selectionFileName) {
    	OpenTask task = new OpenTask(application, folderPath, selectionFileName);
    	// Loading runs through the application's task service rather than inline.
    	application.getTaskService().addTask(task);
    }

    /*
     * sets whether filtering or not.
     */
    public void setFiltering(boolean filtering){
    	// Returns early on no change, so the UI state is set or reset only on an actual
    	// transition.
    	if(this.filtering == filtering){
    		return;
    	}
    	
    	this.filtering = filtering;
    	
        if(filtering){
        	application.getUIStateManager().refreshCondition("FilterCondition");
        	
        }else{
        	application.getUIStateManager().refreshAll();
        }
   	}
   	
    /*
     * returns whether the model is filtering or not.
     */
    public boolean isFiltering(){
        return filtering;
    }
    
    /**
     * Returns whether printing is supported.
     * @return false
     */
    public boolean supportsPrint() {
        return false;
    }
    
    /**
     * Sets this document is readOnly
     * @param readOnly true if this means file is readOnly
     */
    public void setReadOnly(boolean readOnly){
        this.readOnly = readOnly;
    }
    
    /*
     * returns whether the model is readOnly.
     */
    public boolean isReadOnly(){
        return readOnly;
    }
    
    public SlideImageRenderer getImageRenderer() {
    	// Bound to the current document on creation. After dispose, the next call builds a new
    	// one.
    	if(imageRenderer == null) {
    		imageRenderer = new SlideImageRenderer(application);
    	    imageRenderer.onDocumentChanged(getDocument());
    	}
    	return imageRenderer;
    }
    
    /**
     * this method closes the ImageRenderer and the document.
     * But the render will be automatically created again.
     */
    public void dispose() {
    	// remove current show document from ShowApplicationManager
        ShowApplicationManager.getInstance().removeApplication(application);
        application.getIBasePane().cleanViews();
        
        if(imageRenderer != null) {
        	// The view is released before the renderer is dropped. getImageRenderer builds a fresh
        	// pair later.
        	imageRenderer.releaseView();
        	imageRenderer = null;
        }
    	if(document != null) {
	    	document.dispose();
	    	document = null;
    	}
    }
}
