/*
 * Builds and tears down the menu bar, main pane and status bar of one show-viewer window hosted in
 * a Kong container, and switches the window's numbered actions on or off. setUp has to run before
 * the methods that touch those parts or the ConditionManager, and dispose undoes it and leaves the
 * controller unusable. Window activation, mouse hover over controls and title updates all end up
 * as text on the StatusProgressPanel. The ShowApplicationManager singleton holds state shared
 * across windows: it receives the document URI on activation and drops the application on dispose.
 * The static handleDrop opens the first dropped file through ViewerActions once the application's
 * container manager allows editing.
 */
package com.tf.showviewer;

import com.tf.common.control.CommonMenu;
import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.kong.Kong;
import com.tf.common.kong.KongWindow;
import com.tf.common.kong.KongWindowListener;
import com.tf.common.kong.layout.LayoutConstraint;
import com.tf.common.manager.ConfigHelper;
import com.tf.common.security.TFAclManager;
import com.tf.common.util.SystemConfig;
import com.tf.io.XFile;
import com.tf.showviewer.action.ShowActionConstant;
import com.tf.showviewer.common.DocumentState;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.filter.DefaultFilter;
import com.tf.showviewer.filter.Filter;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.ui.ShowActionBindings;
import com.tf.showviewer.ui.ShowMainPanel;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.StatusProgressPanel;
import com.tf.showviewer.ui.ViewMenu;
import com.tf.showviewer.uistate.ConditionManager;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Controller of a show document window. It sets up the menu bar, the main
 * pane and the status bar of the window, and enables or disables the window's
 * actions.
 */
public class ShowWindowController implements KongWindowListener, MouseListener {

    /**
     * Set once in the static block. uriListFlavor stays null if building it throws, so callers of
     * getUriListFlavor must allow null.
     */
    private static DataFlavor fileListFlavor;
    private static DataFlavor uriListFlavor;

    /** 문서를 윈도우에 출력하는 역할 */
    protected ShowMainPanel centerPane = null;

    /** 메뉴와 관련된 기능들 */
    protected ViewMenu menuBar = null;

    /** 윈도우의 상태 바 */
    protected StatusProgressPanel statusBar = null;

    /**
     * 이벤트나 상태관리를 하는 클래스
     */
    protected ConditionManager uiState;

    /**
     * 액션(메뉴)이벤트를 담당하는 클래스
     */
    protected ShowActionBindings uiManager = new ShowActionBindings();

    /** Filter */
    protected Filter filter = null;

    /**
     * setUp, dispose and the title methods cast this to Kong, so the application must also be a
     * Kong. It is set to null at the end of dispose.
     */
    protected IShowApplication application;

    /**
     * Only activate and deactivate write this flag.
     */
    protected boolean active;

    /**
     * Scroll position, view mode and slide count are plain stores. Only their own getters and
     * setters touch them, and nothing in this class keeps them in step with the pane.
     */
    private int scrollPosition = 0;

    private int viewMode = 0;

    private int slideCount = 0;

    static {
        fileListFlavor = null;
        uriListFlavor = null;

        try {
            fileListFlavor = DataFlavor.javaFileListFlavor;
            // This constructor parses the MIME type and loads the named class, so it can throw.
            // fileListFlavor is assigned first and survives such a failure.
            uriListFlavor = new DataFlavor("text/uri-list; class=java.lang.String");
        } catch (Exception exception) {
            DebugLog.debug(DebugCategory.SHOW, exception.getMessage(), exception);
        }
    }

    /**
     * Returns the ShowMainPanel seen as its ShowViewContext. It is null before setUp and after
     * dispose.
     */
    public ShowViewContext getPane() {
        return centerPane;
    }

    public ViewMenu getMenuBar() {
        return menuBar;
    }

    public StatusProgressPanel getStatusBar() {
        return statusBar;
    }

    /**
     * Every new controller clears the manager's shared state. The UI is built later, when
     * initialize calls setUp.
     */
    public ShowWindowController(IShowApplication application) {
        this.application = application;
        ShowApplicationManager.getInstance().clearCommonState();
    }

    protected void initialize() {
        setUp();
    }

    /**
     * Sets up the window: the UI state, the window listener, the menu bar,
     * the main pane and the status bar.
     */
    protected void setUp() {
        // Initialize the document bounds store.
        DocumentState docBoundsStore = ShowApplicationManager.getInstance().getBoundsStore();
        // Initialize UI States Manager
        initUiState();
        // Initializes the events handler.

        Kong kong = (Kong) application;
        // The cast above throws ClassCastException unless the application is a Kong. Registering
        // the listener makes kongWindowActivated run on each activation of this window.
        KongWindow w = kong.getKongWindow();
        w.addKongWindowListener(this);
        // Initialize UI Manager
        uiManager.attach(application);
        // createMenuBar keeps a menu bar that is already set. The bar is installed on the window
        // before buildMenus fills it.
        createMenuBar();
        kong.setJMenuBar(menuBar);
        // Build the menus of the menu bar.
        menuBar.buildMenus();
        // With a screen menu bar outside embedded mode, the first window (application count 0)
        // also builds a second ViewMenu as the default menu bar when ClipboardUtil reports the bar
        // as shared. A separate instance is needed because menuBar is already installed in this
        // window, and a Swing component can have only one parent.
        if (SystemConfig.isScreenMenuBar() && !com.tf.common.manager.ConfigHelper.isEmbedded()) {
            if (ShowApplicationManager.getInstance().getApplicationCount() == 0) {
                if (ClipboardUtil.isMenuBarShared()) {
                    com.tf.showviewer.ui.ViewMenu menu = newMenuBar();
                    menu.buildMenus();
                    ConfigHelper.getInstance().setDefaultMenuBar(kong, menu);

                }
            }
        }
        // The pane must exist before the status-bar check below, which may hide its side pane.
        createCenterPane();

        // Construct the status bar.
        createStatusBar();
        // Without a bounds store, the status bar keeps the visibility it was created with.
        if (docBoundsStore != null) {
            statusBar.setVisible(docBoundsStore.isStatusBarVisible());
        }
        // The status bar is hidden together with the side pane: both come back hidden.
        if (!statusBar.isVisible()) {
            centerPane.setSidePaneVisible(false);
        }
    }

    /**
     * The ConditionManager is created only once, and a value that is already set is kept.
     */
    protected void initUiState() {
        if (uiState == null) {
            uiState = new ConditionManager(application);
        }
    }

    protected void createMenuBar() {
        if (menuBar == null) {
            menuBar = new ViewMenu(application);
        }
    }

    /**
     * Unlike createMenuBar, this always returns a fresh ViewMenu and does not store it. setUp uses
     * it for the shared default menu bar.
     */
    protected ViewMenu newMenuBar() {
        return new com.tf.showviewer.ui.ViewMenu(application);
    }

    /**
     * The bar is added to the Kong container only when it is first created, so repeated calls
     * never add it twice.
     */
    protected void createStatusBar() {
        if (statusBar == null) {
            statusBar = new StatusProgressPanel();
            ((Kong) application).add(statusBar, new LayoutConstraint("V_AFTER", -Float.MAX_VALUE));
        }
    }

    protected void createCenterPane() {
        // The pane is created and added to the container's CENTER area only once.
        if (centerPane == null) {
            centerPane = new com.tf.showviewer.ui.ShowMainPanel(application);
            ((Kong) application).add("CENTER", centerPane);
        }
    }

    /**
     * This must run only once: a second call fails in removeCenterPane, because centerPane is
     * already null. application is cleared last because the steps before it cast it to Kong and
     * pass it to the manager.
     */
    public void dispose() {
        removeCenterPane();
        // filter is non-null only if getFilter was called.
        if (filter != null) {
            filter.dispose();
        }
        // Tell the state manager to clean up.
        uiState.dispose();
        uiState = null;
        // Tell UI Manager to clean up.
        uiManager.detach();
        uiManager = null;
        // This application is removed from the shared manager before the manager is asked to clear
        // itself when empty.
        ShowApplicationManager.getInstance().removeApplication(application);
        ShowApplicationManager.getInstance().clearInstanceIfEmpty();

        Kong kong = (Kong) application;
        // The menu bar is detached from the window before its menus are released.
        kong.setJMenuBar(null);
        menuBar.releaseMenus();
        menuBar = null;
        if (statusBar != null) {
            kong.remove(statusBar);
            statusBar = null;
        }

        // Stops activation callbacks, which would otherwise reach this controller after
        // application has become null.
        kong.getKongWindow().removeKongWindowListener(this);
        application = null;
    }

    protected void removeCenterPane() {
        centerPane.dispose();
        ((Kong) application).remove(centerPane);
        centerPane = null;
    }

    /** Returns ConditionManager instance. */
    ConditionManager getUiState() {
        // Package-private; this is null after dispose.
        return uiState;
    }

    public void kongWindowClosed(KongWindow event) {
    }

    public boolean kongWindowClosing(KongWindow event) {
        return true;
    }

    /**
     * On each activation, the shared window menu is refreshed from this window's menu and the
     * active document's URI is passed to the manager. Each step is skipped when its menu or
     * document is missing.
     */
    public void kongWindowActivated(KongWindow event) {
        if (menuBar != null) {
            if (menuBar.getWindowMenu() != null) {
                ShowApplicationManager.getInstance().updateWindowMenu((CommonMenu) menuBar.getWindowMenu());
            }
        }

        ShowDocument doc = application.getShowDocument();
        if (doc != null) {
            ShowApplicationManager.getInstance().addUri(doc.getUri());
        }
    }

    public void kongWindowDeactivated(KongWindow event) {
    }

    public void kongWindowOpened(KongWindow event) {
    }

    /**
     * Shows/hides the status bar, and keeps the choice for the next start.
     * 
     * @param visible
     */
    public void setStatusBarVisible(boolean visible) {
        // This acts only on a real change. It then stores the choice in the bounds store and
        // invalidates the application component so its layout is redone. Unlike setUp, there is no
        // null check on the bounds store here.
        if (visible != statusBar.isVisible()) {
            statusBar.setVisible(visible);
            ShowApplicationManager.getInstance().getBoundsStore().setStatusBarVisible(visible);
            ((Component) application).invalidate();
        }
    }

    /**
     * Builds the status-bar info text from the pane's view mode. Modes 1 and 4 show fixed resource
     * strings, and any other mode shows the selected slide's position.
     */
    public void updateTitle() {
        String titleText = null;
        ShowDocument doc = application.getShowDocument();
        ShowViewContext currentPane = application.getIBasePane();
        if (doc != null && currentPane != null) {
            switch (currentPane.getViewMode()) {
                case 1:
                    titleText = ShowResourceManager.getString("IDS_ETC_SLIDESORTER");
                    break;

                case 4:
                    currentPane.getEventHandler().getSelectedPresentation();
                    titleText = ShowResourceManager.getString("IDS_ETC_SLIDEMASTER");
                    break;

                default:
                    Slide activeSlide = currentPane.getEventHandler().getSelectedDocument();
                    if (activeSlide != null) {
                        // indexOf is zero-based, so adding 1 gives the shown position: the third
                        // slide of ten, at index 2, gives the slide text followed by "3 / 10". A
                        // result of 0 or less leaves titleText null.
                        int index = doc.indexOf(activeSlide) + 1;
                        if (index > 0) {
                            titleText = ShowResourceManager.getString("IDS_EXPORTMSG_SLIDE") + " " + index + " / " + doc.getSlideCount();
                        }
                    }
                    break;
            }

            // Reached only when both a document and a pane exist. titleText can still be null
            // here, for example when no slide is selected.
            statusBar.setInfo(titleText);
        }
    }

    /**
     * Brings the UI state up to date after the document or the view changed: the conditions the
     * actions follow, and the slide position on the status bar.
     */
    public void updateUIState() {
        // The condition states are refreshed before the title text is rebuilt.
        uiState.updateAll();
        updateTitle();
    }

    /**
     * Sets the text to display on the status bar, for example about the action
     * when menu item is selected, or about the editing status during edit task.
     */
    public void setStatusText(String texts) {
        statusBar.setMessage(texts);
    }

    /**
     * Hint, tip and status texts all go to the same setMessage slot, so whichever was set last is
     * the one shown.
     */
    public void setHintText(String text) {
        statusBar.setMessage(text);
    }

    public void setTipText(String text) {
        statusBar.setMessage(text);
    }

    public ShowActionBindings getUiManager() {
        return uiManager;
    }

    /**
     * Sets the window's document title, then rebuilds the status-bar info text.
     */
    public void setDocumentTitle2(String docDisplayTitle) {
        ((Kong) application).setDocumentTitle(docDisplayTitle);
        updateTitle();
    }

    public String getDocumentTitle2() {
        return ((Kong) application).getDocumentTitle();
    }

    /**
     * Calls invoked when a mouse button has been clicked on a component.
     * 
     * @param event
     */
    public void mouseClicked(MouseEvent event) {
    }

    /**
     * Calls invoked when a mouse button has been pressed on a component.
     * 
     * @param event
     */
    public void mousePressed(MouseEvent event) {
    }

    /**
     * Calls invoked when a mouse button has been released on a component.
     * 
     * @param event
     */
    public void mouseReleased(MouseEvent event) {
    }

    /**
     * Shows the long description of the entered component's action, or else
     * the component's name, on the status bar.
     * 
     * @param event
     */
    public void mouseEntered(MouseEvent event) {

        // Finds the Action behind the hovered component. For a JTextField, the parent chain is
        // walked up to the first JComboBox, so hovering the editor field of an editable combo box
        // shows the combo's action. A text field outside any combo box yields no action.
        javax.swing.Action action = null;
        if (event.getSource() instanceof javax.swing.AbstractButton) {
            action = ((javax.swing.AbstractButton) event.getSource()).getAction();
        } else if (event.getSource() instanceof javax.swing.JComboBox) {
            action = ((javax.swing.JComboBox) event.getSource()).getAction();
        } else if (event.getSource() instanceof javax.swing.JTextField) {
            JTextField field = (JTextField) event.getSource();
            Container parent = field.getParent();
            JComboBox box = null;
            while (parent != null) {
                if (parent instanceof javax.swing.JComboBox) {
                    box = (javax.swing.JComboBox) parent;
                    break;
                }
                parent = parent.getParent();
            }
            if (box != null) {
                action = box.getAction();
            }
        }

        // With a screen menu bar outside embedded mode, the description is shown only while this
        // application is focused. Otherwise it is always shown.
        if (action != null) {
            if (SystemConfig.isScreenMenuBar() && !com.tf.common.manager.ConfigHelper.isEmbedded()) {
                if (ShowApplicationManager.isApplicationFocused(application)) {
                    setStatusText((String) action.getValue("LongDescription"));
                }
            } else {
                setStatusText((String) action.getValue("LongDescription"));
            }
        } else {
            // Without an action, the hovered component's name is shown instead.
            if (event.getSource() instanceof Component) {
                setStatusText(((Component) event.getSource()).getName());
            }
        }
    }

    /**
     * Clears the status bar text.
     * 
     * @param event
     */
    public void mouseExited(MouseEvent event) {
        // With a screen menu bar outside embedded mode, only the focused application clears the text.
        if (SystemConfig.isScreenMenuBar() && !com.tf.common.manager.ConfigHelper.isEmbedded()) {
            if (ShowApplicationManager.isApplicationFocused(application)) {
                setStatusText("");
            }
        } else {
            setStatusText("");
        }
    }

    /**
     * Returns whether the access policy allows the action with ID 1. Returns
     * false if that action is not registered.
     * 
     * @return
     */
    public boolean isEditAllowed() {
        // Defaults to true, including when application is null. Otherwise it looks up the action
        // for ShowActionConstant.OPEN and asks the ACL manager for the access level of its
        // ActionCommandKey; level 2 gives false.
        boolean result = true;

        if (application != null) {
            javax.swing.Action action = application.getInputMapManager().getAction(ShowActionConstant.OPEN);
            if (action == null) {
                result = false;
            } else {
                result = (TFAclManager.getInstance(3).getAccessLevel(action.getValue("ActionCommandKey").toString()) != 2);
            }
        }
        return result;
    }

    /**
     * Handles the event of dropping files on the document frame.
     * 
     */
    public static void handleDrop(IShowApplication app, DropTargetDropEvent event) {

        // A refused drop is completed with false, so the drag source learns that it failed.
        if (!app.getUIContainerManager().isEditAllowed()) {
            event.dropComplete(false);
            return;
        }

        try {
            // Only the first dropped file is opened, as an absolute path through
            // ViewerActions.openFromPath, and its boolean result completes the drop. Any
            // exception, including a RuntimeException from a null list, completes the drop with
            // false.
            List dirList = ClipboardUtil.getFileList(event.getTransferable());

            if (dirList.size() < 1) {
                // no file ... do nothing
                event.dropComplete(false);
                return;
            }

            if (ConfigHelper.isStandalone()) {
                String s = dirList.get(0).toString();
                event.dropComplete(ViewerActions.openFromPath(app, new XFile(s).getAbsolutePath()));
            } else {
                String s = dirList.get(0).toString();
                event.dropComplete(ViewerActions.openFromPath(app, new XFile(s).getAbsolutePath()));
            }
        } catch (RuntimeException exception) {
            DebugLog.debug(DebugCategory.SHOW, exception.getMessage(), exception);
            event.dropComplete(false);
        } catch (Exception exception) {
            DebugLog.debug(DebugCategory.SHOW, exception.getMessage(), exception);
            event.dropComplete(false);
        }
    }

    public static DataFlavor getFileListFlavor() {
        return fileListFlavor;
    }

    public static DataFlavor getUriListFlavor() {
        return uriListFlavor;
    }

    public Filter getFilter() throws FilterException {
        // Outside embedded mode the filter is created once and reused. In embedded mode every call
        // builds a new DefaultFilter.
        if (this.filter == null || ConfigHelper.isEmbedded()) {
            this.filter = new DefaultFilter();
        }
        return filter;
    }

    public int getMode() {
        return viewMode;
    }

    public void setMode(int mode) {
        this.viewMode = mode;
    }

    public int getSlideCount() {
        return slideCount;
    }

    public void setSlideCount(int slideCount) {
        this.slideCount = slideCount;
    }

    /**
     * Returns the current scroll position(type of view).
     * 
     * @return
     */
    public int getScrollPosition() {
        return scrollPosition;
    }

    /**
     * Sets the current scroll position(type of view).
     * 
     */
    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    /**
     * If flag is true, disables the document actions; otherwise enables them.
     */
    public void setActionsEnabled(boolean flag) {
        // The value passed down is the inverse of flag. With flag true, bReadOnly is false, so
        // actions 0, 1, 162, 14 and 104 are disabled first because disableAllActions does not
        // cover them; the rest are disabled next. With flag false, enableAllActions decides each
        // action.
        boolean bReadOnly = !flag;

        if (flag) {
            setActionEnabled(0, bReadOnly);
            setActionEnabled(1, bReadOnly);
            setActionEnabled(162, bReadOnly);
            setActionEnabled(14, bReadOnly);
            setActionEnabled(104, bReadOnly);

            disableAllActions();
        } else {
            enableAllActions();
        }
    }

    /**
     * readOnly is the target enabled state. A missing action is only logged. Otherwise setEnabled
     * is called only when the current state differs, so an action already in the target state is
     * left alone.
     */
    private void setActionEnabled(int actionId, boolean readOnly) {
        Action action = application.getInputMapManager().getAction(actionId);
        if (action == null) {
            DebugLog.debug(DebugCategory.SHOW, "Can not enable action of which ID is '" + actionId + "'");
        } else {
            boolean bEnabled = isActionEnabled(actionId);
            if (bEnabled != readOnly) {
                action.setEnabled(readOnly);
            }
        }
    }

    /**
     * Returns true is the window is activated.
     * 
     * @return
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Sets the status of the window as active, and disables the document
     * actions.
     */
    public void activate() {
        active = true;
        // activate passes true, which disables the actions, and deactivate passes false, which
        // enables them.
        setActionsEnabled(true);
    }

    /**
     * Sets the status of the window as deactive, and enables the document
     * actions.
     * 
     * @param reserved
     *            not used.
     */
    public void deactivate(boolean reserved) {
        active = false;
        setActionsEnabled(false);
    }

    private boolean isActionEnabled(int actionId) {

        Action action = application.getInputMapManager().getAction(actionId);
        // An unregistered action is logged and treated as disabled.
        if (action == null) {
            DebugLog.debug(DebugCategory.SHOW, "Can not find action of which ID is '" + actionId + "'");
            return false;
        } else {
            return action.isEnabled();
        }
    }

    /**
     * Actions that disableAllActions turns off but this method never names (21 to 28, 34, 59 to
     * 65, 81, 88, 92, 94, 115, 116, 261, 263, 264 and 266) stay disabled after this runs.
     */
    public void enableAllActions() {

        // Action 162 is enabled only when the document state lists at least one recent file.
        if (com.tf.showviewer.common.Settings.getDocumentState().getRecentFileCount() > 0) {
            setActionEnabled(162, true);
        } else {
            setActionEnabled(162, false);
        }
        // Action 29 is disabled even on this enabling path.
        setActionEnabled(29, false);
        setActionEnabled(0, true);
        setActionEnabled(1, true);
        setActionEnabled(2, true);
        setActionEnabled(3, true);
        setActionEnabled(4, true);
        setActionEnabled(5, true);
        setActionEnabled(6, true);
        setActionEnabled(8, true);
        setActionEnabled(9, true);
        setActionEnabled(11, true);
        setActionEnabled(12, true);
        setActionEnabled(14, true);
        setActionEnabled(30, true);
        setActionEnabled(32, true);
        setActionEnabled(41, true);
        setActionEnabled(42, true);
        setActionEnabled(43, true);
        setActionEnabled(44, true);
        setActionEnabled(45, true);
        setActionEnabled(46, true);
        setActionEnabled(47, true);
        setActionEnabled(48, true);
        setActionEnabled(50, true);
        setActionEnabled(56, true);

        setActionEnabled(89, true);
        setActionEnabled(90, true);
        setActionEnabled(91, true);

        setActionEnabled(101, true);
        setActionEnabled(102, true);
        setActionEnabled(103, true);
        setActionEnabled(104, true);
        setActionEnabled(111, true);
        setActionEnabled(112, true);
        setActionEnabled(113, true);
        setActionEnabled(114, true);

        setActionEnabled(193, true);
        setActionEnabled(194, true);
        setActionEnabled(195, true);
        setActionEnabled(196, true);
    }

    private void disableAllActions() {
        // Every action in this list is disabled without condition. Actions 0, 1, 14, 104 and 162
        // are absent here, so setActionsEnabled disables them itself before calling this.
        setActionEnabled(2, false);
        setActionEnabled(3, false);
        setActionEnabled(4, false);
        setActionEnabled(5, false);
        setActionEnabled(6, false);
        setActionEnabled(8, false);
        setActionEnabled(9, false);
        setActionEnabled(11, false);
        setActionEnabled(12, false);
        setActionEnabled(21, false);
        setActionEnabled(22, false);
        setActionEnabled(23, false);
        setActionEnabled(24, false);
        setActionEnabled(25, false);
        setActionEnabled(26, false);
        setActionEnabled(27, false);
        setActionEnabled(28, false);
        setActionEnabled(29, false);
        setActionEnabled(34, false);
        setActionEnabled(30, false);
        setActionEnabled(32, false);
        setActionEnabled(41, false);
        setActionEnabled(42, false);
        setActionEnabled(43, false);
        setActionEnabled(44, false);
        setActionEnabled(45, false);
        setActionEnabled(46, false);
        setActionEnabled(47, false);
        setActionEnabled(48, false);
        setActionEnabled(50, false);
        setActionEnabled(56, false);
        setActionEnabled(59, false);
        setActionEnabled(60, false);
        setActionEnabled(61, false);
        setActionEnabled(62, false);
        setActionEnabled(63, false);
        setActionEnabled(64, false);
        setActionEnabled(263, false);
        setActionEnabled(264, false);
        setActionEnabled(266, false);
        setActionEnabled(65, false);
        setActionEnabled(81, false);
        setActionEnabled(88, false);
        setActionEnabled(89, false);
        setActionEnabled(90, false);
        setActionEnabled(94, false);
        setActionEnabled(91, false);
        setActionEnabled(92, false);
        setActionEnabled(261, false);

        setActionEnabled(101, false);
        setActionEnabled(102, false);
        setActionEnabled(103, false);

        setActionEnabled(111, false);
        setActionEnabled(112, false);
        setActionEnabled(113, false);
        setActionEnabled(114, false);
        setActionEnabled(115, false);
        setActionEnabled(116, false);

        // enableAllActions turns these same four actions back on.
        setActionEnabled(193, false);
        setActionEnabled(194, false);
        setActionEnabled(195, false);
        setActionEnabled(196, false);
    }

}
