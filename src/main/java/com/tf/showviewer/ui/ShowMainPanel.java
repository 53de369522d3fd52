package com.tf.showviewer.ui;

import com.tf.common.ad.AdBanner;
import com.tf.common.ad.AdHost;
import com.tf.common.ad.AdManager;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.layout.BorderPaneLayout;
import com.tf.common.manager.ConfigHelper;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowActionConstant;
import com.tf.showviewer.action.ShowActionCreater;
import com.tf.showviewer.common.ShowCallback;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.common.ViewMode;
import com.tf.showviewer.common.image.ImageManager;
import com.tf.showviewer.common.image.ImageProvider;
import com.tf.showviewer.common.image.ImageProviderFactory;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.ShowDocumentListener;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.AbstractZoomView;
import com.tf.showviewer.documentview.editor.EditorComponent;
import com.tf.showviewer.documentview.slides.SlideDocumentView;
import com.tf.showviewer.documentview.sorter.SlideSorter;
import com.tf.showviewer.documentview.sorter.SorterPanel;
import com.tf.showviewer.print.PrintContext;
import com.tf.showviewer.ui.event.SelectionListener;
import com.tf.showviewer.ui.event.SelectionManager;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The main panel of the show viewer.<br>
 * It holds the tool bar, a card panel with the editor and sorter views, and
 * the optional ad banner. It also provides the view objects to helpers and
 * other views.
 */
public class ShowMainPanel extends JPanel implements ShowViewContext, AdHost {
    /** view mode */
    private int viewMode = 0, previousMode = -1;

    /** ImpresentationApplication instance */
    private IShowApplication application;

    /** Manager the view objects. */
    private ComponentRegistry paneRegistry = new ComponentRegistry();

    /** toggle view */
    private JPanel cardPanel;
    /**
     * Card names are "0" for the editor and "1" for the sorter, matching view modes 0 and 1 in
     * switchView.
     */
    private CardLayout cardLayout;

    /**
     * The current document view.
     */
    private AbstractZoomView currentView;

    /**
     * The mode tool bars which are notified when the view changes.
     */
    private LinkedList listeners = new LinkedList();

    /** ImPresentation callback listener */
    private ShowCallback callback;

    Component floatingComponent;
    Component overlayComponent;

    /** UIState Manager for the selection state */
    private SelectionManager uiStateHandler;

    /**
     * Image Manager
     * shape image manager, image util method
     */ 
    private ImageManager imageManager = new ImageManager(this);

    /**
     * FocusOwner Listener
     * Manages the focus location
     */
    private FocusOwnerListener focusTracker = null;

    /**
     * Constructor with the application
     * 
     * @param application
     *            IShowApplication instance
     */
    public ShowMainPanel(IShowApplication application) {
        this.application = application;
        // The tracker is registered with the global KeyboardFocusManager, which keeps holding it
        // until dispose removes it.
        registerFocusTracker(); // register a global focus tracker
        application.getInputMapManager().registerView(this);

        // This must exist before buildLayout, which subscribes the UI event objects through
        // getEventHandler.
        uiStateHandler = new SelectionManager(application.getUIStateManager());
        buildLayout();
    }

    /**
     * Register a global focus tracker
     */
    private void registerFocusTracker() {
        KeyboardFocusManager keyboardFocusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        focusTracker = new FocusOwnerListener(this);
        keyboardFocusManager.addPropertyChangeListener(focusTracker);
    }

    /**
     * Build ImPresentation application layout.<br>
     * <uL>
     * <li>Center : card panel with the editor and the sorter</li>
     * <li>East : ad banner, if available</li>
     * </ul><br>
     */
    private void buildLayout() {
        setLayout(new BorderPaneLayout());

        //----------------------------------------------------------
        //  ToolBar Setting
        //----------------------------------------------------------
        StandardToolBar toolBar = new StandardToolBar(application);

        toolBar.setFloatable(false);
        toolBar.setFocusable(false);
        paneRegistry.register(ComponentRegistry.TOOL_BAR, toolBar);

        // for toggle view
        cardPanel = new JPanel();
        cardPanel.setOpaque(false);
        cardPanel.setLayout(cardLayout = new CardLayout());
        //----------------------------------------------------------
        // EditPanel Setting
        //----------------------------------------------------------
        EditorSplitPanel editor = new EditorSplitPanel(this);

        // editor setting
        paneRegistry.register(ComponentRegistry.NORMAL_PANE, editor);
        // This reads the EDITOR entry, not NORMAL_PANE, so currentView is whatever the registry
        // holds under that key at this point.
        currentView = getEditor(); // default editor panel

        //----------------------------------------------------------
        //  SorterPanel Setting
        //----------------------------------------------------------
        SorterPanel sorter = new SorterPanel(this);
        paneRegistry.register(ComponentRegistry.SORTER_PANE, sorter);

        // for toggle view
        cardPanel.add(editor, String.valueOf(0));
        cardPanel.add(sorter, String.valueOf(1));

        //----------------------------------------------------------
        //  Center
        //----------------------------------------------------------
        add("Center", cardPanel);
        add("North", toolBar);
        

        // The ad banner is added only when an AdManager instance exists. Registering this panel as
        // a host lets hideToolBar and showToolBar toggle the banner.
        AdManager adManager = AdManager.getInstance();
        if(adManager != null) {
            // Create banner
            AdBanner ctlr = adManager.createBanner(2);
            ctlr.setPreferredSize(new Dimension(140, 360));

            // Register a ADBanner to PaneRegistry
            paneRegistry.register(ComponentRegistry.AD_PANEL, ctlr);

            // setting to East
            add("East", ctlr);

            adManager.addHost(this);
        }
        
        // The config's hidden-ruler flag hides the side pane, in viewer mode only.
        // setSidePaneVisible also hides the status bar and collapses the editor.
        if (ConfigHelper.isRulerHidden()
            && application.isViewerMode()) {
            
            setSidePaneVisible(false);
        }

        // UI 이벤트 객체 목록을 얻어 등록한다.
        List uiEvents = paneRegistry.getUiEventObjects();
        // Every registered UI event object must be a SelectionListener, otherwise this cast
        // throws.
        for (int i = 0; i < uiEvents.size(); i++) {
        	getEventHandler().addListener(
                (SelectionListener) uiEvents.get(i));
        }
    }

    /**
     * Gets the ImPresentation document.
     * 
     * @return ImPresentation document.
     */
    public ShowDocument getShowDocument() {
        return getShowApplication().getShowDocument();
    }

    /**
     * Gets the ImPresentationApplication instance.
     * 
     * @return ImPresentationApplication instance
     */
    public IShowApplication getShowApplication() {
        return application;
    }

    /**
     * Gets the editor panel-  regular edit view.
     * 
     * @return EditorPanel instance
     */
    public EditorComponent getEditor() {
        return (EditorComponent) paneRegistry.get(ComponentRegistry.EDITOR);
    }

    /**
     * Gets the slides panel - slide mode view.
     * 
     * @return SlidePanel instance
     */
    public SlideDocumentView getSlides() {
        return (SlideDocumentView) paneRegistry.get(ComponentRegistry.SLIDES);
    }

    /**
     * Gets the sorter panel.
     * 
     * @return SorterPanel instance
     */
    public SlideSorter getSorter() {
        return (SlideSorter) paneRegistry.get(ComponentRegistry.SORTER);
    }

    /**
     * Gets the tool bar.
     * 
     * @return ImPresentationToolBar
     */
    public StandardToolBar getTarget() {
        return (StandardToolBar) paneRegistry.get(ComponentRegistry.TOOL_BAR);
    }

    /**
     * Gets the document view for print and print preview.
     * 
     * @return IDocumentView
     */
    public PrintContext getPrintContext() {
        // The context is created lazily once and registered in this same registry, so later calls
        // return that instance.
        if (paneRegistry.get(ComponentRegistry.PRINT_DOCUMENT_VIEW) == null) {
            PrintContext printview = new PrintContext(this);
            getViewState().register(ComponentRegistry.PRINT_DOCUMENT_VIEW, printview);
        }
        return (PrintContext) paneRegistry.get(ComponentRegistry.PRINT_DOCUMENT_VIEW);
    }

    /**
     * Gets the image manager to use this show app.
     * 
     * @return ImageProvider
     */
    public ImageProvider getImageHolder() {
        // The provider is created lazily. Its listener hooks are added only for the interfaces it
        // implements. cleanViews unregisters it, so the next call builds and hooks a fresh one.
        if (paneRegistry.get(ComponentRegistry.SLIDE_IMAGE_MANAGER) == null) {
            ImageProvider mgr = ImageProviderFactory.create(this);

            if (mgr instanceof SelectionListener) {
                uiStateHandler.addListener((SelectionListener) mgr);
            }

            if (mgr instanceof ShowDocumentListener) {
                getShowApplication().getDocumentController().addListener((ShowDocumentListener) mgr);
            }

            getViewState().register(ComponentRegistry.SLIDE_IMAGE_MANAGER, mgr);
        }

        return (ImageProvider) paneRegistry.get(ComponentRegistry.SLIDE_IMAGE_MANAGER);
    }

    /**
     * Sets the mode of the editor split panel.
     * 
     * @param mode
     *            mode value
     */
    public void setSidePaneMode(int mode) {
        ((EditorSplitPanel) paneRegistry.get(ComponentRegistry.NORMAL_PANE)).setMode(mode);
    }

    /**
     * Gets the mode of the editor split panel.
     * 
     * @return mode value
     */
    public int getSidePaneMode() {
        return ((EditorSplitPanel) paneRegistry.get(ComponentRegistry.NORMAL_PANE)).getMode();
    }

    /**
     * Set the side pane's visibility in the editor panel.
     * 
     * @param visible :
     *            visible, invisible
     */
    public void setSidePaneVisible(boolean visible) {
        // The side pane flag also drives the status bar and the editor's expanded state.
        application.getShowMenu().setViewEnabled(visible);
        application.getUIContainerManager().setStatusBarVisible(visible);
        
        EditorSplitPanel editor = (EditorSplitPanel) paneRegistry
            .get(ComponentRegistry.NORMAL_PANE);
        editor.setExpanded(visible);
    }

    /**
     * Check the side pane's visibility.
     * 
     * @return boolean true or false
     */
    public boolean isSidePaneVisible() {
        return application.getShowMenu().isViewEnabled();
    }

    /**
     * Checks whether the view mode is 4.
     * 
     * @return boolean true or false
     */
    public boolean isMasterView() {
        // Mode 4 switches getDocument and getPages to the master slides.
        return getViewMode() == 4;
    }

    /**
     * Gets the show mode.
     * 
     * @return view mode id
     */
    public int getViewMode() {
        return viewMode;
    }
    /**
     * Get the previous view mode.
     * 
     * @return view mode id
     */
    public int getPreviousMode(){
        return previousMode;
    }
    
    /**
     * Changes the view mode.
     */
    public void setViewMode(int mode) {
        // Accord with application menu and side pane status.
        if (mode == 0) {
            // EDITOR : side pane and scroll
            if (viewMode == 0) {
                // Selecting mode 0 again returns early only when the side pane and the horizontal
                // scroll bar are both shown. Otherwise the side pane is turned on and the view is
                // switched again.
                if (isSidePaneVisible() && application.getShowMenu().isSlideEnabled()) {
                    if (viewMode == mode) { return; }
                } else {
                    setSidePaneVisible(true);
                }
            } else {
                // Change the view
                if (!isSidePaneVisible()) {
                    // With the side pane hidden, the menu's non-edit flag follows the mode: off for
                    // mode 0, on for every other mode.
                    application.getShowMenu().setNonEditMode(false);
                }
            }
        } else {
            if (!isSidePaneVisible()) {
                application.getShowMenu().setNonEditMode(true);
            }

            // For modes other than 0, selecting the current mode again does nothing.
            if (viewMode == mode) {
                return;
            }
        }

        // In edit mode, every switch resets the slide action labels to the plain slide texts.
        if(!application.isViewerMode()){
            updateNewSlideActions(false);
        }
        
        // Reflect
        previousMode = viewMode;
        viewMode = mode;
        switchView(mode);
    }

    /**
     * Updates the names of the NEW SLIDE Actions.
     */
    public void updateNewSlideActions(boolean projectMode) {
        DebugLog.debug(DebugCategory.SHOW,
                "This commnent shouldn't show.==>check out why is called.");

        String insertNewSlideString = null, deleteSlideString = null;
        String statusBarString = null;
        String tooltipString = null;
        // Project mode uses the title-master texts. Mnemonics are stripped from the menu names
        // when they are disabled.
        if (projectMode) {
            if (ClipboardUtil.isMnemonicDisabled()) {
                insertNewSlideString = ShowActionCreater.removeMnemonic(
                    ShowResourceManager.getString("IDS_MENU_INSERT_NEWTITLEMASTER"));
                deleteSlideString = ShowActionCreater.removeMnemonic(
                    ShowResourceManager.getString("IDS_MENU_EDIT_DELETETITLEMASTER"));
            } else {
                insertNewSlideString = ShowResourceManager.getString("IDS_MENU_INSERT_NEWTITLEMASTER");
                deleteSlideString = ShowResourceManager.getString("IDS_MENU_EDIT_DELETETITLEMASTER");
            }

            statusBarString = ShowResourceManager.getString("IDS_TOOLBARSTATUS_NEWTITLEMASTER");
            tooltipString = ShowResourceManager.getString("IDS_TOOLBAR_NEWTITLEMASTER");
        } else {
            if (ClipboardUtil.isMnemonicDisabled()) {
                insertNewSlideString = ShowActionCreater.removeMnemonic(
                    ShowResourceManager.getString("IDS_MENU_INSERT_NEWSLIDE"));
                deleteSlideString = ShowActionCreater.removeMnemonic(
                    ShowResourceManager.getString("IDS_MENU_EDIT_DELETESLIDE"));
            } else {
                insertNewSlideString = ShowResourceManager.getString("IDS_MENU_INSERT_NEWSLIDE");
                deleteSlideString = ShowResourceManager.getString("IDS_MENU_EDIT_DELETESLIDE");
            }

            statusBarString = ShowResourceManager.getString("IDS_TOOLBARSTATUS_NEWSLIDE");
            tooltipString = ShowResourceManager.getString("IDS_TOOLBAR_NEWSLIDE");
        }

        // Action 59 gets a name, a status text and a tooltip; action 29 gets only a name.
        Action action = application.getInputMapManager().getAction(ShowActionConstant.NEW_SLIDE);
        action.putValue(Action.NAME, insertNewSlideString);
        action.putValue(Action.LONG_DESCRIPTION, statusBarString);
        action.putValue(Action.SHORT_DESCRIPTION, tooltipString);

        action = application.getInputMapManager().getAction(29);
        action.putValue(Action.NAME, deleteSlideString);
    }

    /**
     * Change the working mode.
     * 
     * @param mode :
     *            show view mode publish view change event to clients.
     */
    private void switchView(int mode) {
        // Image loading is stopped before any view change.
        getImageHolder().stopLoading();

        EditorSplitPanel editor = (EditorSplitPanel) paneRegistry
            .get(ComponentRegistry.NORMAL_PANE);
        SorterPanel sorter = (SorterPanel) paneRegistry.get(ComponentRegistry.SORTER_PANE);

        switch (mode) {
            case 0:
                notifyViewChanged(ShowActionConstant.PAGE_VIEW_NORMAL);

                syncEditorViews(mode);
                updateHostMode(mode);
                cardLayout.show(cardPanel, String.valueOf(0));
                
                // Slides are refreshed on entering mode 0 in slides zoom mode, unless the previous
                // mode was 4.
                if (getPreviousMode() != 4
                    && getSidePaneMode() == ViewSwitchPanel.SLIDES_MODE) {
                    getSlides().updateSlides();
                }

                // focus by browsing mode
                editor.focusEditor();
                break;
            case 1:
                notifyViewChanged(ShowActionConstant.PAGE_VIEW_SORTER);
                syncEditorViews(mode);
                updateHostMode(mode);
                cardLayout.show(cardPanel, String.valueOf(1));
                sorter.refresh(); // Re-draw
                break;
            case 2:
                // Mode 2 only notifies the tool bars and shows no card. Other modes reach only the
                // UI state update below.
                notifyViewChanged(ShowActionConstant.PAGE_VIEW_SLIDE_SHOW);
                break;

        }
        // This runs for every mode, including modes that have no case above.
        application.getUIContainerManager().updateUIState();
    }

    /**
     * The mode that will be changed
     * 
     * @param mode
     *            mode to change
     */
    private void updateHostMode(int mode) {
        EditorSplitPanel editor = (EditorSplitPanel) paneRegistry
            .get(ComponentRegistry.NORMAL_PANE);

        // Entering mode 4 applies 4 to the editor and leaving 4 restores 0. Any other change
        // leaves the editor's mode alone.
        if (mode == 4) {
            editor.applyMode(4);
        } else if (previousMode == 4) {
            editor.applyMode(0);
        }
    }

    /**
     * Selects the current document view for the given mode.
     * 
     * @param mode
     *            selected mode
     */
    private void syncEditorViews(int mode) {
        // Each matching view becomes current in turn, so the last match in registry order wins.
        // Modes 0 and 4 take fit-width views, 1 takes preview views and 3 takes slide views. Other
        // modes change nothing.
        AbstractZoomView view = null;
        List docViewItems = paneRegistry.getDocumentViewItems();
        for (int i = 0; i < docViewItems.size(); i++) {
            view = (AbstractZoomView) paneRegistry.get(docViewItems.get(i));
            if (mode == 0 || mode == 4) {
                if (view.supportsFitWidth()) {
                    setCurrentView(view);
                }
            } else if (mode == 1) {
                if (view.isPreviewMode()) {
                    setCurrentView(view);
                }
            } else if (mode == 3) {
                if (view.isSlideMode()) {
                    setCurrentView(view);
                }
            }
            view = null;
        }
    }

    /**
     * Gets the working object.
     * 
     * @return AbstractZoomView (It is Editor or Slide or Sorter now.)
     */
    public AbstractZoomView getCurrentView() {
        return currentView;
    }

    /**
     * Changes the current working object.<br>
     * Refreshes the tool bar zoom and the views when the view changes or the
     * mode switches between 0 and 4.
     * 
     * @param view
     *            IShowDocumentView
     */
    public void setCurrentView(AbstractZoomView view) {
        // Views are refreshed when the view changes, or on a switch between modes 0 and 4 even
        // when the view stays the same. Because && binds tighter than ||, each mode pair is tested
        // as one group.
        if (getPreviousMode() == 0
            && getViewMode() == 4
            || getPreviousMode() == 4
            && getViewMode() == 0
            || currentView != view) {
            AbstractZoomView oldView = currentView;

            // sets current.
            currentView = view;

            // Reflects zoom status.
            StandardToolBar toolbar = (StandardToolBar) paneRegistry
                .get(ComponentRegistry.TOOL_BAR);
            toolbar.revalidateZoom();

            // Update
            AbstractZoomView eachView = null;
            List docViewItems = paneRegistry.getDocumentViewItems();
            for (int i = 0; i < docViewItems.size(); i++) {
                eachView = (AbstractZoomView) paneRegistry.get(docViewItems.get(i));
                // The new view gets focus and a refresh; the old view only lays itself out again.
                if (eachView == currentView) {
                    eachView.requestFocus();
                    eachView.refresh();
                } else if (eachView == oldView) {
                    eachView.updateLayout();
                }
            }
        }
    }

    /**
     * Switches to the view mode.
     */
    public void setMode(ViewMode mode) {
        setViewMode(mode.ordinal());
    }

    /**
     * Refreshes the current view.
     */
    public void refresh() {
        if (currentView != null) {
            currentView.refresh();
        }
    }

    /**
     * Passes the document view to the tool bar.
     * 
     * @param view
     *            AbstractZoomView
     */
    public void removeView(AbstractZoomView view) {
        StandardToolBar toolbar = (StandardToolBar) paneRegistry
            .get(ComponentRegistry.TOOL_BAR);
        toolbar.setZoomToFitDocumentView(view);
    }

    /**
     * Clean up imagemanager, docviews.
     */
    public void cleanViews() {
        // If no provider is registered yet, getImageHolder creates one here, and it is
        // unregistered again below.
        getImageHolder().stopLoading();
        getImageHolder().pauseLoading();

        uiStateHandler.clear();

        AbstractZoomView docView = null;
        List docViewItems = paneRegistry.getDocumentViewItems();
        for (int i = 0; i < docViewItems.size(); i++) {
            docView = (AbstractZoomView) paneRegistry.get(docViewItems.get(i));
            docView.pauseLoading();
            docView = null;
        }

        if (paneRegistry.get(ComponentRegistry.SLIDE_IMAGE_MANAGER) != null) {
            ((ImageProvider) paneRegistry.get(ComponentRegistry.SLIDE_IMAGE_MANAGER))
                .pauseLoading();
            // Unregistering the provider makes the next getImageHolder call build a new one.
            paneRegistry.unregister(ComponentRegistry.SLIDE_IMAGE_MANAGER);
        }

        DebugLog.debug(DebugCategory.SHOW, "CLEAN Clean All Slide Views");
    }

    /**
     * Initialize documents.
     */
    public void initShowDocuments() {
        ((EditorSplitPanel) paneRegistry.get(ComponentRegistry.NORMAL_PANE))
            .attachComponents();

        // for docviews
        AbstractZoomView docView = null;
        List docViewItems = paneRegistry.getDocumentViewItems();
        for (int i = 0; i < docViewItems.size(); i++) {
            docView = (AbstractZoomView) paneRegistry.get(docViewItems.get(i));
            docView.initShowDocument();
            docView = null;
        }

        // for a imagemanager
        List documentObjects = paneRegistry.getDocumentObjects();
        for (int i = 0; i < documentObjects.size(); i++) {
            // Every document object must implement ShowDocumentListener, otherwise this cast
            // throws.
            getShowApplication().getDocumentController().addListener(
                (ShowDocumentListener) documentObjects.get(i));
        }
    }

    /**
     * Set the focus to the editor.
     * 
     * @param edit :
     *            boolean
     */
    public void setEditorEnabled(boolean edit) {
        // The editor is focused only when edit is false; true does nothing.
        if (!edit) {
            ((EditorSplitPanel) paneRegistry.get(ComponentRegistry.NORMAL_PANE)).focusEditor();
        }
    }

    /**
     * Gets the current working document view.
     * 
     * @return SlideDocument
     */
    public Slide getDocument() {
        Slide slide = null;

        // In mode 4 the selected presentation is preferred and the selected sheet is the fallback.
        // Every other mode uses the selected document.
        if (isMasterView()) {
            if (getEventHandler().getSelectedPresentation() != null) {
                slide = getEventHandler().getSelectedPresentation();
            } else {
                slide = getEventHandler().getSelectedSheet();
            }
        } else {
            slide = getEventHandler().getSelectedDocument();
        }

        return slide;
    }

    /**
     * Gets the list of slide document.   
     * 
     * @return the list of slides.
     */
    public ArrayList getPages() {
        ArrayList slides = null;
        // This returns null without a document. In mode 4 it returns a new list holding the slide
        // master and then the title master.
        if (getShowDocument() == null) {
            return null;
        }

        if (isMasterView()) {
            slides = new ArrayList();
            slides.add(getShowDocument().getSlideMaster());
            slides.add(getShowDocument().getTitleMaster());
        } else {
            slides = getShowDocument().getSlides();
        }

        return slides;
    }

    /**
     * Clean references.
     */
    public void dispose() {
        // Release toolbar
        ((StandardToolBar) paneRegistry.get(ComponentRegistry.TOOL_BAR)).releaseResources();
        paneRegistry.unregister(ComponentRegistry.TOOL_BAR);
        ((EditorSplitPanel) paneRegistry.get(ComponentRegistry.NORMAL_PANE)).refreshEditor();

        paneRegistry.unregister(ComponentRegistry.NORMAL_PANE);
        
        AdManager adManager = AdManager.getInstance();
        if (adManager != null) {
            adManager.removeHost(this);
            paneRegistry.unregister(ComponentRegistry.AD_PANEL);
        }

        for (int i = 0; i < listeners.size(); i++) {
            ((ShowModeToolBar) listeners.get(i)).dispose();
        }

        listeners.clear();
        // After this, setSelection, removeListener and notifyViewChanged throw
        // NullPointerException.
        listeners = null;

        if (focusTracker != null) {
            KeyboardFocusManager keyboardFocusManager = KeyboardFocusManager
                .getCurrentKeyboardFocusManager();
            // Removing the tracker releases the reference the global focus manager holds.
            keyboardFocusManager.removePropertyChangeListener(focusTracker);
            focusTracker = null;
        }
        floatingComponent = null;
        overlayComponent = null;
        uiStateHandler.clear();

        application = null;

        DebugLog.debug(DebugCategory.SHOW, "CLEAN Clean All DocumentViews and IBasePane");
    }

    /**
     * Registers a mode tool bar.
     * 
     * @param listener
     *            the mode tool bar
     */
    public void setSelection(ShowModeToolBar listener) {
        listeners.add(listener);
    }

    /**
     * Removes a mode tool bar.
     * 
     * @param listener
     *            the mode tool bar
     */
    public void removeListener(ShowModeToolBar listener) {
        listeners.remove(listener);
    }

    /**
     * Update the toolbar view when editor panel or slide panel etc is changed
     * as mode.
     * 
     * @param mode
     *            view mode
     */
    public void notifyViewChanged(int mode) {
        // Notify all listeners.
        for (int i = 0; i < listeners.size(); i++) {
            ((ShowModeToolBar) listeners.get(i)).selectMode(mode);
        }

        // Update the added selected flag.
        int selectedActionId = -1;
        // Mode 193 maps to action 41, 194 to 42 and 195 to 45. Any other mode, such as 196, passes
        // -1.
        switch (mode) {
            case ShowActionConstant.PAGE_VIEW_NORMAL:
                selectedActionId = 41;
                break;
            case ShowActionConstant.PAGE_VIEW_SORTER:
                selectedActionId = 42;
                break;
            case ShowActionConstant.PAGE_VIEW_OUTLINE:
                selectedActionId = 45;
                break;
        }
        application.setUISelected(selectedActionId, true);
    }
    
    /**
     * Sets the ImPresentation Callback.
     * 
     * @param cb
     *            An object which has implemented ImPresentationCallback
     *            interface.
     */
    public void setCallback(ShowCallback cb) {
        callback = cb;
    }

    public void onAttach() {
        // do nothing.
    }

    public Component getFloatingComponent() {
        return this.floatingComponent;
    }

    public Component getOverlayComponent() {
        return overlayComponent;
    }

    public SelectionManager getEventHandler() {
        return this.uiStateHandler;
    }

    public ImageManager getImageManager() {
        return imageManager;
    }

    public Object adapt(Object key) {
        return paneRegistry.get(key);
    }

    public ComponentRegistry getViewState() {
        return paneRegistry;
    }
    
    /**
     * {@inheritDoc}
     */
    public void hideToolBar() {
        // This hides the ad panel, not the tool bar, and does nothing when no banner was
        // registered.
        JComponent ctrl = (JComponent) paneRegistry.get(ComponentRegistry.AD_PANEL);
        if (ctrl != null) {
            ctrl.setVisible(false);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void showToolBar() {
        // This shows the ad panel again, if one was registered.
        JComponent ctrl = (JComponent) paneRegistry.get(ComponentRegistry.AD_PANEL);
        if (ctrl != null) {
            ctrl.setVisible(true);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public int getViewType() {
        return 3;
    }

}
