package com.tf.showviewer.util;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.manager.ConfigHelper;
import com.tf.common.util.SystemConfig;
import com.tf.drawing.Shape2;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * The viewer's helpers around its host: platform and locale, paths and resources, messages,
 * file filters, page and slide sizes, printing.
 */
public final class ClipboardUtil {

    /** Slide and paper sizes in logical units by paper type: on-screen show, letter, A4, 35 mm,
     * overhead, banner, custom, A3 (landscape). */
    private static final int[][] SLIDE_SIZES = { { 14400, 10800 }, { 14400, 10800 }, { 15600, 10800 },
            { 16200, 10800 }, { 14400, 10800 }, { 11520, 1440 }, { 14400, 10800 }, { 20160, 15120 } };

    /** The file dialog's filters: a description, then the extensions. */
    private static final String[][] FILTERS = {
            { "Presentations (*.pptx, *.ppsx, *.potx)", "*.pptx", "*.ppsx", "*.potx" },
            { "All Files (*.*)", "*" } };

    /** The dialog that is open now, if any; messages are shown over it. */
    private static JDialog activeDialog;

    private ClipboardUtil() {
    }

    // ------------------------------------------------------------------ platform and locale

    public static boolean isWindows() {
        return !isMacPlatform() && !isUnixPlatform();
    }

    public static boolean isMacPlatform() {
        return SystemConfig.isMac();
    }

    public static boolean isUnixPlatform() {
        return SystemConfig.isLinux();
    }

    /**
     * @return the locale of the user interface texts
     */
    public static Locale getUILocale() {
        return Locale.getDefault();
    }

    /**
     * @return the locale of the content (text defaults, measures)
     */
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /**
     * @param target the text component the character is typed into
     * @param c the typed character
     * @return the locale of the input method that typed the character
     */
    public static Locale getLocale(Object target, char c) {
        if (target instanceof Component && ((Component) target).getInputContext() != null
                && ((Component) target).getInputContext().getLocale() != null) {
            return ((Component) target).getInputContext().getLocale();
        }
        return getLocale();
    }

    /**
     * @return 1 when lengths are shown in metric units, 0 for inches
     */
    public static int getMeasureUnit() {
        String country = getLocale().getCountry();
        return "US".equals(country) || "LR".equals(country) || "MM".equals(country) ? 0 : 1;
    }

    public static String getUIFontName() {
        return "Dialog";
    }

    /** The Mac shares one menu bar between the windows. */
    public static boolean isMenuBarShared() {
        return isMacPlatform();
    }

    /** Menu labels carry no mnemonics on the Mac. */
    public static boolean isMnemonicDisabled() {
        return isMacPlatform();
    }

    /** The host keeps some shortcuts for itself. */
    public static boolean hasLimitedAccelerators() {
        return ConfigHelper.isShortcutDisabled();
    }

    /** The Mac's combo box editor does not commit on Enter by itself. */
    public static boolean isAvailable() {
        return isMacPlatform();
    }

    // ------------------------------------------------------------------ paths and resources

    /**
     * @return the folder (ending with a separator) and the name of a file path
     */
    public static String[] splitPath(String path) {
        int cut = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return new String[] { path.substring(0, cut + 1), path.substring(cut + 1) };
    }

    /**
     * @return the path as shown to the user
     */
    public static String getDisplayName(String path) {
        return new File(path).getPath();
    }

    /**
     * @return the temporary folder, ending with a separator
     */
    public static String getTempDirectory() {
        String dir = System.getProperty("java.io.tmpdir");
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }

    /**
     * @param relative true for a class path name, false for a resource path starting with "/"
     * @return the folder of the viewer's images
     */
    public static String getImagePath(boolean relative) {
        return (relative ? "" : "/") + "com/tf/showviewer/resources/images/";
    }

    /**
     * Loads an image from the class path and waits until it is ready.
     *
     * @return the image, or null when there is none under that name
     */
    public static Image loadImage(String path, Component component) {
        URL url = ClipboardUtil.class.getClassLoader().getResource(path.startsWith("/") ? path.substring(1) : path);
        if (url == null) {
            return null;
        }
        Image image = Toolkit.getDefaultToolkit().createImage(url);
        MediaTracker tracker = new MediaTracker(component);
        tracker.addImage(image, 0);
        try {
            tracker.waitForID(0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return tracker.isErrorID(0) ? null : image;
    }

    /**
     * @return the files of a drop, from a file list or a list of file URIs
     */
    public static List getFileList(Transferable transferable) {
        List files = new ArrayList();
        try {
            if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                files.addAll((List) transferable.getTransferData(DataFlavor.javaFileListFlavor));
            } else {
                DataFlavor uriList = new DataFlavor("text/uri-list;class=java.lang.String");
                if (transferable.isDataFlavorSupported(uriList)) {
                    for (String line : ((String) transferable.getTransferData(uriList)).split("\r?\n")) {
                        if (line.startsWith("file:")) {
                            files.add(new File(URI.create(line.trim())));
                        }
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.warn(DebugCategory.SHOW, "Dropped files not read: " + e);
        }
        return files;
    }

    // ------------------------------------------------------------------ documents

    /**
     * @return the slide the shape lies on, or null when it lies on none
     */
    public static Slide getSlide(Shape2 shape) {
        Object container = shape.getContainer();
        while (container instanceof Shape2) {
            container = ((Shape2) container).getContainer();
        }
        return container instanceof Slide ? (Slide) container : null;
    }

    /**
     * @param paperType the paper type of the page setup (0 on-screen show ... 7 A3)
     * @return the slide size {width, height} in logical units for that paper type
     */
    public static int[] getDefaultSlideSize(int paperType) {
        return SLIDE_SIZES[paperType].clone();
    }

    /**
     * @return the printable paper, portrait, in logical units: letter in North America, else A4
     */
    public static Dimension getPageSize(ShowDocument document) {
        String country = getLocale().getCountry();
        return "US".equals(country) || "CA".equals(country) ? new Dimension(12240, 15840) : new Dimension(11906, 16838);
    }

    /**
     * @return the zoom factor in percent at which the slide fits the page
     */
    public static int calcZoomFactor(Dimension slide, Dimension page, int margin) {
        double zoom = Math.min((page.width - 2.0 * margin) / slide.width, (page.height - 2.0 * margin) / slide.height);
        return (int) (zoom * 100);
    }

    /**
     * @return true when the application has no document after a load, save or export
     */
    public static boolean hasError(Component app) {
        return app instanceof IShowApplication && ((IShowApplication) app).getShowDocument() == null;
    }

    // ------------------------------------------------------------------ file dialog

    public static String[][] getFilterTable() {
        return FILTERS;
    }

    /**
     * @return the filter row of a filter type (its index in the table)
     */
    public static Object[] getFilter(int filterType) {
        return FILTERS[filterType >= 0 && filterType < FILTERS.length ? filterType : 0];
    }

    /**
     * @return the filter type of the row with that description
     */
    public static int getFilterType(String description) {
        for (int i = 0; i < FILTERS.length; i++) {
            if (FILTERS[i][0].equals(description)) {
                return i;
            }
        }
        return 0;
    }

    // ------------------------------------------------------------------ messages

    /**
     * @return the title of the viewer's windows and messages
     */
    public static String getDialogTitle() {
        return ShowResourceManager.getString("IDS_APP_TITLE");
    }

    /**
     * Shows a message, over the open dialog when there is one.
     */
    public static void showMessage(Component parent, String title, String message, int messageType, int optionType) {
        if (GraphicsEnvironment.isHeadless()) {
            DebugLog.warn(DebugCategory.SHOW, title + ": " + message);
            return;
        }
        Component owner = activeDialog != null && activeDialog.isShowing() ? activeDialog : parent;
        JOptionPane.showMessageDialog(owner, message, title, messageType);
    }

    public static void setActiveDialog(JDialog dialog) {
        activeDialog = dialog;
    }

    /**
     * Forgets the state kept for the open windows.
     */
    public static void clear() {
        activeDialog = null;
    }

    // ------------------------------------------------------------------ printing

    public static PrintService getDefaultPrintService() {
        return PrintServiceLookup.lookupDefaultPrintService();
    }

    /** Printing goes to the print services of the system, not to a cloud service. */
    public static boolean usesCloudPrint() {
        return false;
    }

    /** Printing goes through javax.print, not through the host's printer filter. */
    public static boolean usesPrinterFilter() {
        return false;
    }
}
