package com.tf.showviewer;

import com.tf.common.control.CommonMenu;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.event.ApplicationEventListener;
import com.tf.common.event.ApplicationEventManager;
import com.tf.common.kong.Kong;
import com.tf.common.manager.AppletManager;
import com.tf.common.manager.ConfigHelper;
import com.tf.common.security.TFAclManager;
import com.tf.common.util.SystemConfig;
import com.tf.common.util.SystemUtil;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.io.custom.CustomFileSupport;
import com.tf.showviewer.action.ShowActionCreater;
import com.tf.showviewer.action.misc.SVWindowToFrontAction;
import com.tf.showviewer.common.DocumentState;
import com.tf.showviewer.common.Settings;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.ui.WindowToFrontToggle;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.Component;
import java.awt.Rectangle;
import java.io.IOException;
import java.net.URI;
import java.util.LinkedList;
import java.util.Properties;

/**
 * Controls the whole application, which becomes a core module of the application.
 * Provides common interfaces that can be accessed from any levels of the application.
 *
 */
public class ShowApplicationManager implements ApplicationEventListener {
    
    /**
     * Shared by every viewer in the JVM and kept in registration order; getApplicationAt indexes
     * into it.
     */
    protected static LinkedList applications = new LinkedList();
    
    protected static int untitledCounter;
    
    // Singleton
    protected static ShowApplicationManager instance;
    
    private static String currentFileName = null;

    private Properties properties;
    
    /** original URIs saved when opening them */
    private static LinkedList openedUris = new LinkedList();
    
    /**
     * Drops the singleton only when no application is registered, so the next getInstance() builds
     * a fresh one with null properties.
     */
    public void clearInstanceIfEmpty() {
    	if (applications.size() == 0) {
    		instance = null;    		
    	}
    }
    
    public static ShowApplicationManager getInstance() {
        if (instance == null) {
            instance = new ShowApplicationManager();
        }
        return instance;
    }

    /**
     * Registers an application into the main application list.
     *
     * @param app  a IShowApplication to register.
     */
    public void registerApplication(IShowApplication app) {
        // Registers the application into applications list.
        addApplication(app);
        
		 if (SystemConfig.isEventSupported() && !SystemUtil.isEventDisabled()){
	     	ApplicationEventManager.getInstance().addListener(this);
	     }
    }
    
    /**
     * Adds an application into the main application list.
     * @param app  an IShowApplication to add.
     */
    public void addApplication(IShowApplication app) {
        applications.add(app);
    }
    
    public boolean removeApplication(IShowApplication app) {
        boolean result = applications.remove(app);
        if (result) {
            // When the last application closes, applet state is reset, then that application's
            // window bounds are saved.
            if (applications.size() == 0) {
                if(ConfigHelper.isAppletMode()){
                	resetState();
                }
                
                saveWindowBounds(app);
            }
            
	       	if (SystemConfig.isEventSupported() && !SystemUtil.isEventDisabled()){
		     		ApplicationEventManager.getInstance().removeListener(this);
		     	}            
        }
        return result;
    }
    
    /**
     * @return all registered applications in the main application list.
     */
    public LinkedList getApplications() {
        return applications;
    }

    public int getApplicationCount() {
        return applications.size();
    }

    /**
     * @param index
     * @return an application at the specified <code>index</code>.
     */
    public IShowApplication getApplicationAt(int index) {
        return (IShowApplication) applications.get(index);
    }

    public IShowApplication findApplication(String filePath, String fileName) {
        IShowApplication app = null;

        for (int i = 0; i < this.getApplicationCount(); i++) {
            app = this.getApplicationAt(i);
            
            // Matches the document's full path against filePath concatenated with fileName.
            if (app.getShowDocument().getFullPath().equals(filePath+fileName)) {
                return app;
            }
        }
        return null;
    }
    
    public String nextUntitledName() {
        untitledCounter ++;
        // The number returned by XFUtil.nextUntitledNumber is stored back, so later names continue
        // from it.
        untitledCounter = XFUtil.nextUntitledNumber(untitledCounter);
        return ShowResourceManager.getString("IDS_ETC_NONAME") + untitledCounter; 
    }

    public void resetCounter() {
        untitledCounter = 0;
    }

	public void clearCommonState(){
	    Settings.clear();
	}

    /**
     * Saves the position of this IShowApplication 
     * @param app
     */
    public void saveWindowBounds(IShowApplication app) {
        // Clears the untitled counter and the clipboard before storing the bounds.
        resetState();

        DocumentState bStore = getBoundsStore();
        Rectangle r = bStore.getBounds();
        // In an applet the stored bounds are written back unchanged; otherwise the application's
        // current bounds replace them.
        if (!ConfigHelper.isAppletMode()){
        	r = ((Kong)app).getKongWindow().getBounds();
        }
        bStore.setBounds(r);
        Settings.save();
    }

    public DocumentState getBoundsStore() {
        return Settings.getDocumentState();
    }

    private void resetState(){
        ShowApplicationManager.getInstance().resetCounter();

        ClipboardUtil.clear();
    }
    
    /**
	 * Add to Recent file
	 * @param path the path filename
	 */
    public void addRecentFile(String path) {
    	
    	// Index 0 is passed as the directory part and index 1 as the file name to addRecentEntry.
    	String[] paths = ClipboardUtil.splitPath(path);
    	
    	if(!CustomFileSupport.isSupported(path)){
    		return;
    	}
    	
		addRecentEntry(paths[0], paths[1]);
	}

	
    /**
	 * Add to Recent file
	 * @param filePath, fileName
	 */
	public void addRecentEntry(String filePath, String fileName) {
		String actionId = ShowActionCreater.getActionKey(162);
		int enabled = TFAclManager.getInstance(3).getAccessLevel(actionId);

		// Only an ACL value of exactly 1 allows recording; any other value returns without
		// changing the list.
		if (enabled != 1) {
			return;
		}

		if(!CustomFileSupport.isSupported(filePath+fileName)){
			return;
		}

		String aPath = null;
		LinkedList paths = Settings.getDocumentState().getRecentFiles();

		// Check duplicated one
		for (int i = 0; i < paths.size(); i++) {
			aPath = paths.get(i).toString();
			String [] temp = ClipboardUtil.splitPath(aPath);

			// An existing entry with the same directory and name is removed, so the path appears
			// only once, at the top.
			if (temp[0].equals(filePath) && temp[1].equals(fileName)) {
				paths.remove(i);
				break;
			}
			aPath = null;
		}

		// Put to top
		paths.add(0, filePath+fileName);

		// Limit
		trimRecentList();
	}

	/**
	 * Trims the recent file list to its maximum size.
	 */
	public void trimRecentList() {
        // Reads through the static instance field rather than this.
        if (instance.getBoundsStore() != null) {
            LinkedList paths = instance.getBoundsStore().getRecentFiles();
            // Drops entries from the end until the size equals the limit, e.g. 12 entries with a
            // limit of 9 lose the last 3.
            while (paths.size() > instance.getBoundsStore().getMaxRecentFiles()) {
                paths.remove(paths.size() - 1);
            }
        }
	}
	
	/**
     * update menuitems and windows had opened
     * @param windowMenu a window menu
     */
    public void updateWindowMenu(CommonMenu windowMenu) {
        int count = windowMenu.getItemCount();
        WindowToFrontToggle item = null;

        // Every item is cast to WindowToFrontToggle. Only items whose action is
        // SVWindowToFrontAction are updated, and they are selected exactly when that application's
        // window is focused.
        for (int i = 0; i < count; i++) {
            item = (WindowToFrontToggle)windowMenu.getItem(i);
            if (item.getAction() instanceof SVWindowToFrontAction) {
                // If it has a valid application frame.
                if (isApplicationFocused(((SVWindowToFrontAction)item.getAction()).getApplication())) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }
    }

    /**
     * Gets a document name from a show document.
     * 
     * @param application application object contains a document.
     * @return the document name; a new untitled name if the document has none.
     */
    public String getDocumentName(IShowApplication application) {
        String name = "";

        ShowDocument doc = application.getShowDocument();

        // An unnamed document gets a fresh untitled name. The name is also stored on the document,
        // so later calls reuse it.
        if (doc.getName().equals("")) {
        	name = getInstance().nextUntitledName();
        	 {
            	doc.setName(name);
            }
        } else {
        	// For recovery documents the ".sbf" suffix is cut from the display name, e.g.
        	// "deck.sbf" becomes "deck". The read-only and recovery flags are copied to the
        	// window.
        	name = doc.isRecovery() ? doc.getDisplayName().substring(0, doc.getDisplayName().length() - ".sbf".length()) : doc.getDisplayName();
        	((Kong) application).setReadOnly(doc.isReadOnly());
        	((Kong) application).setRecovery(doc.isRecovery());
        }
        return name;
    }
    
    public static boolean isRestricted() {
        boolean restricted = false;
        // Restricted in both standalone and applet configurations.
        if (ConfigHelper.isStandalone() || ConfigHelper.isAppletMode()) {
            restricted = true;
        }
        
        return restricted;
    }
    public static boolean isMobileMode() {
           if(SystemConfig.isMobile() 
                   || ShowConfig.DEBUG_MOBILE){
               return true;
           }else{
               return false;               
           }
        }
    
    /**
     * Loads a document file.
     * 
     * @param app    IShowApplication in which works
     * @param fullPath    file name with full path
     * 
     * @return    {@code true} if success, otherwise, {@code false}.
     */

    public boolean loadDocument(IShowApplication app, String fullPath) {
    	XFile file = new XFile(fullPath);
    	return loadDocumentFile(app, file);
    }

    public boolean loadDocumentFile(IShowApplication app, XFile file) {
		// Read-only documents are never loaded into; this returns false at once.
		if (app.getShowDocument().isReadOnly())
			return false;

		try {
			// A missing file or an IOException makes the load fail.
			if (file.exists()) {
				XFUtil.load((Kong) app, file);

				if (ConfigHelper.isAppletMode()) {
					String docId = XFUtil.getDocumentId((Kong) app, file.getAbsolutePath()); 
					registerAppletDocument(app, docId);
				}
			} else {
				return false;
			}
		} catch (IOException e) {
			DebugLog.error(DebugCategory.SHOW, "FileLock"+ e.getMessage(), e);
			return false;
		}
		// Otherwise the result comes from ClipboardUtil.hasError.
		return !ClipboardUtil.hasError((Component) app);
    }
    
    /**
     * for applet
     * @param app
     * @param docId
     */
    private void registerAppletDocument(IShowApplication app, String docId) {
        // Registers only when XFUtil returned an id.
        if (docId != null) {
            ShowDocument document = app.getShowDocument();
            AppletManager.registerDocument((Kong) app, 
                    document.getFullPath(), 
                    docId);
        }
    }
    
    /**
     * Save a document file.
     * 
     * @param app IShowApplication contains document
     * @param path file name with full path
     */
    public void saveDocument(IShowApplication app, String path) {
		// Viewer-mode applications never save, and ShowViewer is always in viewer mode.
		if (app.getShowDocument().isReadOnly() || app.isViewerMode())
			return;

		try {
			XFUtil.save((Kong) app, path);
		} catch (IOException e) {
			DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
		}

		ClipboardUtil.hasError((Component) app);
    }
    
    /**
     * Copy a document file.
     * 
     * @param app IShowApplication contains document
     * @param fullPath file name with full path
     */
    public void writeDocument(IShowApplication app, String fullPath) {
    	XFile file = new XFile(fullPath);
    	writeDocumentFile(app, file);
    }
    
    public void writeDocumentFile(IShowApplication app, XFile file) {
		try {
			// Writes the document to the target file, creating it if needed.
			XFUtil.write((Kong) app, file.getAbsolutePath());
		} catch (IOException e) {
			DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
		}
		ClipboardUtil.hasError((Component) app);
    }
    

    /**
     * Save as to another file type.
     * 
     * @param app IShowApplication contains document
     * @param filePath file name with full path
     */
    public void exportDocument(IShowApplication app, String filePath) {
    	XFile file = new XFile(filePath);
    	exportDocumentFile(app, file);
    }

    public void exportDocumentFile(IShowApplication app, XFile file) {
		try {
			// Exports the document to the target file, creating it if needed.
			XFUtil.export((Kong) app, file.getAbsolutePath());
		} catch (IOException e) {
			DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
		}
		ClipboardUtil.hasError((Component) app);

    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
    /**
     * Determines whether the frame of the application is currently focused.
     *
     * @param application the application
     *
     * @return <code>true</code> if it is focused, otherwise <code>false</code>
     */
    public static boolean isApplicationFocused(IShowApplication application) {
        // Casts to Kong, so an application that is not a Kong throws ClassCastException.
        return ((Kong) application).getKongWindow().isFocusedWindow();
    }

    /**
     * Brings the frame of the application to the front.
     *
     * @param application the application
     */
    public static void bringToFront(IShowApplication application) {
        // Calls toFront only when the window is not already focused.
        if (!isApplicationFocused(application)) {
            ((Kong) application).getKongWindow().toFront();
        }

    }

    /**
     * Brings the window of the current file to the front.
     */
    public void activateCurrentWindow() {
        // Searches with an empty directory, so the current file name must hold the full path to
        // match.
        IShowApplication application = ShowApplicationManager.getInstance().findApplication("", ShowApplicationManager.getCurrentFileName());
        if (application != null) {
            ShowApplicationManager.bringToFront(application);
        }
    }
    
    /**
     * @return Returns the currentFileName.
     */
    public static String getCurrentFileName() {
        return currentFileName;
    }

    /**
     * @param currentFileName The currentFileName to set.
     */
    public static void setCurrentFileName(String currentFileName) {
        ShowApplicationManager.currentFileName = currentFileName;
    }

    //original URI save when opening it
	public void addUri(URI uri) {
		// Keeps each URI only once, compared with URI.equals.
		if(!containsUri(uri))
			openedUris.add(uri);
	}

	public boolean containsUri(URI uri) {
		if(openedUris.contains(uri))
			return true;
		return false; 
	}

}
