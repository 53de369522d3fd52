package com.tf.showviewer.action;

import com.tf.showviewer.action.file.SVExitAction;
import com.tf.showviewer.action.file.SVOpenAction;
import com.tf.showviewer.action.file.SVPrintAction;
import com.tf.showviewer.action.file.SVPrintDlgAction;
import com.tf.showviewer.action.file.SVSaveAsImageAction;
import com.tf.showviewer.action.misc.SVArrowDownAction;
import com.tf.showviewer.action.misc.SVArrowLeftAction;
import com.tf.showviewer.action.misc.SVArrowRightAction;
import com.tf.showviewer.action.misc.SVArrowUpAction;
import com.tf.showviewer.action.misc.SVGoToEndAction;
import com.tf.showviewer.action.misc.SVGoToHomeAction;
import com.tf.showviewer.action.misc.SVNextPageAction;
import com.tf.showviewer.action.misc.SVNextWindowAction;
import com.tf.showviewer.action.misc.SVPageViewNormal;
import com.tf.showviewer.action.misc.SVPageViewSlideShow;
import com.tf.showviewer.action.misc.SVPageViewSorter;
import com.tf.showviewer.action.misc.SVPreviousPageAction;
import com.tf.showviewer.action.misc.SVPreviousWindowAction;
import com.tf.showviewer.action.misc.SVRestoreClose;
import com.tf.showviewer.action.misc.SVRestoreOutline;
import com.tf.showviewer.action.misc.SVRestoreSlides;
import com.tf.showviewer.action.misc.SVWindowMaximizeAction;
import com.tf.showviewer.action.slideshow.SVSlideShowAction;
import com.tf.showviewer.action.view.SVNormalViewAction;
import com.tf.showviewer.action.view.SVSlideSorterAction;
import com.tf.showviewer.action.view.SVViewSlideShowAction;
import com.tf.showviewer.action.view.SVZoomAction;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Creates the viewer's actions under their integer ids, with their name, descriptions, icon,
 * accelerator and command key.
 * <p>
 * The viewer gives several ids another meaning than their constant names: 41 and 42 are the Normal
 * and Slide Sorter views, 56 the zoom dialog, 12 the quick print button, 2 save as image, 161, 164
 * and 173 the File, View and Slide Show menus, 162 the recent files menu, 174 the window menu and
 * 197 the zoom box.
 */
public class ShowActionCreater implements ShowActionConstant {

    /** the folder of the action icons, as IconFactory finds them */
    private static final String ICON_FOLDER = "/com/tf/showviewer/resources/icons/";

    /**
     * Each row: the action id, the stem of its resource keys (IDS_MENU_, IDS_TOOLBAR_ and
     * IDS_TOOLBARSTATUS_ followed by the stem) and its icon name in ICON_FOLDER, or null for none.
     */
    private static final Object[][] ACTION_TABLE = {
        { OPEN, "OPEN", "open" },
        { CLOSE, "SAVEASIMAGE", null },
        { PRINT_DIALOG, "PRINT", "print" },
        { RECENT_FILE, "QUICKPRINT", "quickprint" },
        { EXIT, "EXIT", null },
        { INSERT_PICTURE, "VIEW_NORMAL", null },
        { GALLERY_SELECT_PHOTO, "VIEW_SLIDESORTER", null },
        { VIEW_SLIDE_SHOW, "VIEW_SLIDESHOW", "slideshow" },
        { ZOOM_PAN, "VIEW_ZOOM", null },
        { SLIDE_SHOW, "SLIDESHOW_VIEWSHOW", "slideshow" },
        { SORT_ASCENDING, "FILE", null },
        { SORT_DESCENDING, "FILE_RECENTFILES", null },
        { MOVE_PAGE_DOWN, "VIEW", null },
        { PROMOTE, "SLIDESHOW", null },
        { DEMOTE, "WINDOW", null },
        { PREVIOUS_PAGE, "PREVIOUSSLIDE", "previous" },
        { NEXT_PAGE, "NEXTSLIDE", "next" },
        { HOME, "FIRSTSLIDE", null },
        { END, "LASTSLIDE", null },
        { ARROW_UP, "ARROW_UP", null },
        { ARROW_DOWN, "ARROW_DOWN", null },
        { ARROW_LEFT, "ARROW_LEFT", null },
        { ARROW_RIGHT, "ARROW_RIGHT", null },
        { NEXT_WINDOW, "NEXTWINDOW", null },
        { PREVIOUS_WINDOW, "PREVIOUSWINDOW", null },
        { PAGE_VIEW_NORMAL, "VIEW_NORMAL", null },
        { PAGE_VIEW_SORTER, "VIEW_SLIDESORTER", null },
        { PAGE_VIEW_SLIDE_SHOW, "SLIDESHOW_FROMCURRENT", null },
        { RESTORE_BOTTOM_PANE, "ZOOM", null },
        { MAXIMIZE, "MAXIMIZE", null },
        { SHOW_OUTLINE_PANE, "CLOSEPANE", null },
        { RESTORE_OUTLINE, "RESTORE_OUTLINE", null },
        { RESTORE_SLIDES, "RESTORE_SLIDES", null },
    };

    /**
     * @return the ids of all actions the viewer creates, in table order
     */
    public static int[] getActionIds() {
        int[] ids = new int[ACTION_TABLE.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((Integer) ACTION_TABLE[i][0]).intValue();
        }
        return ids;
    }

    /**
     * Creates the action of the given id with its values.
     * 
     * @param id an id of {@link #getActionIds()}
     * @return the action
     */
    public static ShowAction createAction(int id) {
        Object[] row = findRow(id);
        ShowAction action = newAction(id);
        String stem = (String) row[1];

        String name = ShowResourceManager.getString("IDS_MENU_" + stem);
        int mnemonic = name.indexOf('&');
        if (mnemonic >= 0 && mnemonic + 1 < name.length() && !ClipboardUtil.isMnemonicDisabled()) {
            action.putValue(Action.MNEMONIC_KEY,
                    Integer.valueOf(KeyEvent.getExtendedKeyCodeForChar(name.charAt(mnemonic + 1))));
        }
        action.putValue(Action.NAME, removeMnemonic(name));
        action.putValue(Action.SHORT_DESCRIPTION, ShowResourceManager.getString("IDS_TOOLBAR_" + stem));
        action.putValue(Action.LONG_DESCRIPTION, ShowResourceManager.getString("IDS_TOOLBARSTATUS_" + stem));
        action.putValue(Action.ACTION_COMMAND_KEY, getActionKey(id));

        KeyStroke stroke = ShowAcceleratorKeyFactory.getKeyStrokes(id)[0];
        if (stroke.getKeyCode() != KeyEvent.VK_UNDEFINED) {
            action.putValue(Action.ACCELERATOR_KEY, stroke);
        }
        if (row[2] != null) {
            action.loadIcons(ICON_FOLDER + row[2], ShowAction.ICON_SIZE);
        }
        return action;
    }

    /**
     * Returns the command key of an action id. It is the key the access lists are asked with, and
     * the value of the action's ACTION_COMMAND_KEY.
     * 
     * @param id the action id
     * @return the command key
     */
    public static String getActionKey(int id) {
        return "SHOW_ACTION_" + id;
    }

    /**
     * Removes the mnemonic marker from a label: a "(&X)" group as a whole, otherwise the '&'
     * before the mnemonic letter. "&Open..." gives "Open...", "Open(&O)..." gives "Open...".
     * 
     * @param label the label with a mnemonic marker
     * @return the label without it
     */
    public static String removeMnemonic(String label) {
        return label.replaceAll("\\(&.\\)", "").replace("&", "");
    }

    private static Object[] findRow(int id) {
        for (int i = 0; i < ACTION_TABLE.length; i++) {
            if (((Integer) ACTION_TABLE[i][0]).intValue() == id) {
                return ACTION_TABLE[i];
            }
        }
        throw new IllegalArgumentException("No action with id " + id);
    }

    private static ShowAction newAction(int id) {
        switch (id) {
            case OPEN:
                return new SVOpenAction();
            case CLOSE:
                return new SVSaveAsImageAction();
            case PRINT_DIALOG:
                return new SVPrintDlgAction();
            case RECENT_FILE:
                return new SVPrintAction();
            case EXIT:
                return new SVExitAction();
            case INSERT_PICTURE:
                return new SVNormalViewAction();
            case GALLERY_SELECT_PHOTO:
                return new SVSlideSorterAction();
            case VIEW_SLIDE_SHOW:
                return new SVViewSlideShowAction();
            case ZOOM_PAN:
                return new SVZoomAction();
            case SLIDE_SHOW:
                return new SVSlideShowAction();
            case PREVIOUS_PAGE:
                return new SVPreviousPageAction();
            case NEXT_PAGE:
                return new SVNextPageAction();
            case HOME:
                return new SVGoToHomeAction();
            case END:
                return new SVGoToEndAction();
            case ARROW_UP:
                return new SVArrowUpAction();
            case ARROW_DOWN:
                return new SVArrowDownAction();
            case ARROW_LEFT:
                return new SVArrowLeftAction();
            case ARROW_RIGHT:
                return new SVArrowRightAction();
            case NEXT_WINDOW:
                return new SVNextWindowAction();
            case PREVIOUS_WINDOW:
                return new SVPreviousWindowAction();
            case PAGE_VIEW_NORMAL:
                return new SVPageViewNormal();
            case PAGE_VIEW_SORTER:
                return new SVPageViewSorter();
            case PAGE_VIEW_SLIDE_SHOW:
                return new SVPageViewSlideShow();
            case MAXIMIZE:
                return new SVWindowMaximizeAction();
            case SHOW_OUTLINE_PANE:
                return new SVRestoreClose();
            case RESTORE_OUTLINE:
                return new SVRestoreOutline();
            case RESTORE_SLIDES:
                return new SVRestoreSlides();
            default:
                // the menus and the zoom box: their components do the work
                return new ComponentAction();
        }
    }

    /**
     * The action of a menu or of the zoom box. It gives the component its name, hint and enabled
     * state; the menu opens its popup and the zoom box applies the zoom itself.
     */
    private static class ComponentAction extends ShowAction {
        public void actionPerformed(ActionEvent event) {
        }
    }
}
