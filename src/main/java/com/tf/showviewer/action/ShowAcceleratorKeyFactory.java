/*
 * Maps ShowActionConstant ids to arrays of Swing KeyStrokes read from a platform-specific
 * properties resource. The first call to getKeyStrokes() loads the whole resource into the static
 * keyStrokeMap through KeyStrokeMapLoader, and later calls reuse it. Each lookup turns the id into
 * a property name via getResourceKey() and looks it up in the map. It falls back to a one-element
 * placeholder array when nothing is bound or when restricted mode hides the shortcut.
 */
package com.tf.showviewer.action;

import com.tf.common.manager.ConfigHelper;
import com.tf.common.util.KeyStrokeMapLoader;
import com.tf.common.util.SystemConfig;
import com.tf.showviewer.util.ClipboardUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.KeyStroke;

/**
 * 단축키를 담고있는 properties을 로딩해서 KeyStroke[] 를 생성하는 팩토리이다.
 */
public class ShowAcceleratorKeyFactory {
    /**
     * Loaded on first use and kept for the life of the class; values are KeyStroke arrays keyed by
     * property names such as IDAC_SAVE.
     */
    private static Map keyStrokeMap;

    /**
     * actionConstant로 받은 id에 대한 KeyStroke[]을 되돌려준다.
     */
    public static KeyStroke[] getKeyStrokes(int actionConstant) {
        // If loading throws, the field stays null and the next call tries the load again.
        if (keyStrokeMap == null) {
            try {
                InputStream is = null;
                String lastFileName = null;
                // Mac is tested before Unix, so a platform for which both checks hold gets the Mac
                // file; a platform matching neither gets the Windows file.
                if (ClipboardUtil.isMacPlatform()) {
                    lastFileName = "com/tf/showviewer/resources/ShowAcceleratorKey_Mac";
                } else if (ClipboardUtil.isUnixPlatform()) {
                    lastFileName = "com/tf/showviewer/resources/ShowAcceleratorKey_Linux";
                } else {
                    lastFileName = "com/tf/showviewer/resources/ShowAcceleratorKey_Windows";
                }
                // Example: on Linux the path becomes
                // com/tf/showviewer/resources/ShowAcceleratorKey_Linux.properties, resolved
                // against the class path.
                lastFileName = lastFileName + ".properties";

                // The resource is looked up through ClipboardUtil's class loader, so the
                // properties file must be visible to the loader of that class.
                ClassLoader loader = ClipboardUtil.class.getClassLoader();
                is = loader.getResourceAsStream(lastFileName);

                // The map is assigned before the stream is closed, so an IOException from close()
                // is still rethrown after keyStrokeMap has been set.
                keyStrokeMap = KeyStrokeMapLoader.load(is);
                is.close();
            } catch (IOException e) {
                // I/O failure is rethrown as the unchecked MissingResourceException naming this
                // class, so callers need no throws clause.
                throw new MissingResourceException("AcceleratorKey Resource read fail", "ShowAcceleratorKeyFactory", "");
            }
        }

        // in this mode only the navigation keys keep their shortcuts
        if (SystemConfig.isRestricted() && ConfigHelper.isShortcutDisabled()) {
            // Only the ten ids listed here go on to the normal lookup; any other id, e.g. SAVE
            // (3), gets the placeholder array whatever the properties file binds.
            if (actionConstant != ShowActionConstant.ARROW_UP && actionConstant != ShowActionConstant.ARROW_DOWN
                    && actionConstant != ShowActionConstant.ARROW_LEFT && actionConstant != ShowActionConstant.ARROW_RIGHT
                    && actionConstant != ShowActionConstant.PREVIOUS_PAGE && actionConstant != ShowActionConstant.NEXT_PAGE
                    && actionConstant != ShowActionConstant.HOME && actionConstant != ShowActionConstant.HOME_2
                    && actionConstant != ShowActionConstant.END && actionConstant != ShowActionConstant.END_2) {
                return createDefaultStrokes();
            }
        }

        // Arrays from the map are returned as stored, so every caller asking for the same id
        // receives the same array object.
        KeyStroke[] res = (KeyStroke[]) keyStrokeMap.get(getResourceKey(actionConstant));
        // A key with no binding falls back to the placeholder, and so does every id that
        // getResourceKey() leaves on its default.
        if (res == null) {
            res = createDefaultStrokes();
        }
        return res;
    }

    /**
     * Builds a new array on each call holding one KeyStroke with key code 0 and no modifiers, so
     * callers always get a non-null, non-empty result.
     */
    private static KeyStroke[] createDefaultStrokes() {
        KeyStroke[] defaultStrokes = new KeyStroke[1];
        defaultStrokes[0] = KeyStroke.getKeyStroke(0, 0);
        return defaultStrokes;
    }

    /**
     * Value of actionConstant is used to find the accelerator key properties String.
     */
    private static String getResourceKey(int actionConstant) {
        // Translates an id into the property name used in the resource file; the case labels are
        // ShowActionConstant compile-time constants with distinct values, which lets them share
        // one switch.
        String key = null;
        switch (actionConstant) {
            // File
            case ShowActionConstant.NEW: {
                key = "IDAC_NEW";
                break;
            }
            case ShowActionConstant.OPEN: {
                key = "IDAC_OPEN";
                break;
            }
            case ShowActionConstant.CLOSE: {
                key = "IDAC_CLOSE";
                break;
            }
            case ShowActionConstant.SAVE: {
                key = "IDAC_SAVE";
                break;
            }
            case ShowActionConstant.SAVE_AS: {
                key = "IDAC_SAVEAS";
                break;
            }
            case ShowActionConstant.PRINT_DIALOG: {
                key = "IDAC_PRINTDLG";
                break;
            }
            case ShowActionConstant.EXIT: {
                key = "IDAC_EXIT";
                break;
            }
            // Edit
            case ShowActionConstant.UNDO: {
                key = "IDAC_UNDO";
                break;
            }
            case ShowActionConstant.REDO: {
                key = "IDAC_REDO";
                break;
            }
            case ShowActionConstant.CUT: {
                key = "IDAC_CUT";
                break;
            }
            case ShowActionConstant.COPY: {
                key = "IDAC_COPY";
                break;
            }
            case ShowActionConstant.PASTE: {
                key = "IDAC_PASTE";
                break;
            }
            case ShowActionConstant.CLEAR: {
                key = "IDAC_CLEAR";
                break;
            }
            case ShowActionConstant.SELECT_ALL: {
                key = "IDAC_SELECTALL";
                break;
            }
            case ShowActionConstant.FIND: {
                key = "IDAC_FIND";
                break;
            }
            case ShowActionConstant.FIND_REPEAT: {
                key = "IDAC_FINDREPEAT";
                break;
            }
            case ShowActionConstant.REPLACE: {
                key = "IDAC_REPLACE";
                break;
            }
            // View
            case ShowActionConstant.VIEW_SLIDE_SHOW: {
                key = "IDAC_VIEWSLIDESHOW";
                break;
            }
            case ShowActionConstant.VIEW_TASK_PANE: {
                key = "IDAC_VIEWTASKPANE";
                break;
            }
            case ShowActionConstant.VIEW_GRID_AND_GUIDES: {
                key = "IDAC_VIEWGRIDANDGUIDES";
                break;
            }
            // From here down the View heading also covers slide, navigation and format ids; names
            // with and without the IDAC_MISC_ prefix are distinct and must match the properties
            // file exactly.
            case ShowActionConstant.NEW_SLIDE: {
                key = "IDAC_NEWSLIDE";
                break;
            }
            // SLIDE_SHOW, VIEW_SLIDE_SHOW and PAGE_VIEW_SLIDE_SHOW are three separate ids with
            // three separate property names.
            case ShowActionConstant.SLIDE_SHOW: {
                key = "IDAC_SLIDESHOW";
                break;
            }
            case ShowActionConstant.FOCUS_ON_FONT_NAME: {
                key = "IDAC_MISC_FOCUSONFONTNAME";
                break;
            }
            case ShowActionConstant.FOCUS_ON_FONT_SIZE: {
                key = "IDAC_MISC_FOCUSONFONTSIZE";
                break;
            }
            case ShowActionConstant.HYPERLINK_EDIT: {
                key = "IDAC_MISC_HYPERLINK_EDIT";
                break;
            }
            case ShowActionConstant.HYPERLINK: {
                key = "IDAC_HYPERLINK";
                break;
            }
            case ShowActionConstant.CLEAR_SHAPE: {
                key = "IDAC_MISC_CLEARSHAPE";
                break;
            }
            case ShowActionConstant.PAGE_VIEW_NORMAL: {
                key = "IDAC_MISC_PAGEVIEW_NORMAL";
                break;
            }
            case ShowActionConstant.PAGE_VIEW_SLIDE_SHOW: {
                key = "IDAC_MISC_PAGEVIEW_SLIDESHOW";
                break;
            }
            case ShowActionConstant.PAGE_VIEW_SORTER: {
                key = "IDAC_MISC_PAGEVIEW_SORTER";
                break;
            }
            case ShowActionConstant.PREVIOUS_WINDOW: {
                key = "IDAC_MISC_PREVIOUSWINDOW";
                break;
            }
            case ShowActionConstant.NEXT_WINDOW: {
                key = "IDAC_MISC_NEXTWINDOW";
                break;
            }
            // The page, home/end and arrow ids below are among the ten that restricted mode still
            // looks up.
            case ShowActionConstant.PREVIOUS_PAGE: {
                key = "IDAC_MISC_PREVIOUSPAGE";
                break;
            }
            case ShowActionConstant.NEXT_PAGE: {
                key = "IDAC_MISC_NEXTPAGE";
                break;
            }
            case ShowActionConstant.HOME: {
                key = "IDAC_MISC_HOME";
                break;
            }
            // HOME and HOME_2, like END and END_2, have separate property names, so each id can
            // carry its own binding.
            case ShowActionConstant.HOME_2: {
                key = "IDAC_MISC_HOME2";
                break;
            }
            case ShowActionConstant.END: {
                key = "IDAC_MISC_END";
                break;
            }
            case ShowActionConstant.END_2: {
                key = "IDAC_MISC_END2";
                break;
            }
            case ShowActionConstant.ARROW_LEFT: {
                key = "IDAC_MISC_ARROW_LEFT";
                break;
            }
            case ShowActionConstant.ARROW_RIGHT: {
                key = "IDAC_MISC_ARROW_RIGHT";
                break;
            }
            case ShowActionConstant.ARROW_UP: {
                key = "IDAC_MISC_ARROW_UP";
                break;
            }
            case ShowActionConstant.ARROW_DOWN: {
                key = "IDAC_MISC_ARROW_DOWN";
                break;
            }
            case ShowActionConstant.DUPLICATE: {
                key = "IDAC_DUPLICATE";
                break;
            }
            case ShowActionConstant.RESTORE_OUTLINE: {
                key = "IDAC_RESTORE_OUTLINE";
                break;
            }
            case ShowActionConstant.RESTORE_SLIDES: {
                key = "IDAC_RESTORE_SLIDES";
                break;
            }
            case ShowActionConstant.MAXIMIZE: {
                key = "IDAC_MISC_MAXIMIZE";
                break;
            }
            case ShowActionConstant.GRID: {
                key = "IDAC_MISC_GRID";
                break;
            }
            case ShowActionConstant.GUIDES: {
                key = "IDAC_MISC_GUIDES";
                break;
            }
            case ShowActionConstant.SPELL: {
                key = "IDAC_SPELL";
                break;
            }
            case ShowActionConstant.FONT: {
                key = "IDAC_FONT";
                break;
            }
            case ShowActionConstant.ALIGN_LEFT: {
                key = "IDAC_ALIGNLEFT";
                break;
            }
            case ShowActionConstant.ALIGN_CENTER: {
                key = "IDAC_ALIGNCENTER";
                break;
            }
            case ShowActionConstant.ALIGN_RIGHT: {
                key = "IDAC_ALIGNRIGHT";
                break;
            }
            case ShowActionConstant.ALIGN_JUSTIFY: {
                key = "IDAC_ALIGNJUSTIFY";
                break;
            }
            // Ribbon
            case ShowActionConstant.RIBBON_INCREASE_FONT: {
                // Only the first five Ribbon ids have property names; the other Ribbon ids, such
                // as FONT_COLOR, fall to the default.
                key = "IDAC_RIBBON_INCREASEFONT";
                break;
            }
            case ShowActionConstant.RIBBON_DECREASE_FONT: {
                key = "IDAC_RIBBON_DECREASEFONT";
                break;
            }
            case ShowActionConstant.RIBBON_CHAR_BOLD: {
                key = "IDAC_RIBBON_CHARBOLD";
                break;
            }
            case ShowActionConstant.RIBBON_CHAR_ITALIC: {
                key = "IDAC_RIBBON_CHARITALIC";
                break;
            }
            case ShowActionConstant.RIBBON_CHAR_UNDERLINE: {
                key = "IDAC_RIBBON_CHARUNDERLINE";
                break;
            }
            // Ids without a case, e.g. PRINT (9) or ZOOM (55), yield the empty key.
            default: {
                key = "";
                break;
            }
        }
        return key;
    }
}
