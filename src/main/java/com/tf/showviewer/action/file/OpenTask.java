package com.tf.showviewer.action.file;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ShowWindowController;
import com.tf.showviewer.action.AbstractShowTask;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.filter.DefaultFilter;
import com.tf.showviewer.filter.Filter;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.ui.ShowMainPanel;
import com.tf.showviewer.util.ClipboardUtil;

import java.awt.Component;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Reads a presentation file and shows it in the window, in place of the document shown so far.
 * While it reads, the window's document actions are off. A file that cannot be read leaves the
 * window as it was and tells the user. Its result is the document read, or null.
 */
public class OpenTask extends AbstractShowTask {

    private final IShowApplication application;

    private final String folder;

    private final String fileName;

    /**
     * @param application the window to show the document in
     * @param folder the folder of the file, ending with a separator
     * @param fileName the name of the file
     */
    public OpenTask(IShowApplication application, String folder, String fileName) {
        this.application = application;
        this.folder = folder;
        this.fileName = fileName;
    }

    public String getName() {
        return fileName;
    }

    protected Object computeResult() {
        onEventThread(new Runnable() {
            public void run() {
                application.getUIContainerManager().activate();
                application.getDocumentController().setFiltering(true);
            }
        });

        final String path = folder + fileName;
        ShowDocument read = null;
        Filter filter = new DefaultFilter(path);
        try {
            read = filter.readDocument();
            read.setFullPath(path);
        } catch (FilterException e) {
            DebugLog.error(DebugCategory.SHOW, "Cannot open " + path, e);
        } catch (RuntimeException e) {
            DebugLog.error(DebugCategory.SHOW, "Cannot open " + path, e);
            read = null;
        } finally {
            filter.dispose();
        }

        final ShowDocument document = read;
        onEventThread(new Runnable() {
            public void run() {
                ShowWindowController window = application.getUIContainerManager();
                try {
                    application.getDocumentController().setFiltering(false);
                    if (document != null) {
                        show(document, path);
                    }
                } finally {
                    window.deactivate(false);
                    window.updateUIState();
                }
                if (document == null) {
                    ClipboardUtil.showMessage((Component) application, ClipboardUtil.getDialogTitle(),
                            MessageFormat.format(ShowResourceManager.getString("IDS_MSG_OPEN_FAILED"),
                                    ClipboardUtil.getDisplayName(path)),
                            JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION);
                }
            }
        });
        return document;
    }

    /**
     * Puts the document into the window and disposes the one it replaces.
     */
    private void show(ShowDocument document, String path) {
        ShowDocument replaced = application.getShowDocument();
        application.getSlideShowAgent().stopSlideShow();
        application.getIBasePane().cleanViews();
        application.setShowDocument(document);
        ((ShowMainPanel) application.getIBasePane()).setEditorEnabled(false);
        if (replaced != null) {
            replaced.dispose();
        }
        ShowApplicationManager.getInstance().addRecentFile(new File(path).getAbsolutePath());
    }

    private static void onEventThread(Runnable work) {
        if (SwingUtilities.isEventDispatchThread()) {
            work.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(work);
        } catch (InterruptedException e) {
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
        } catch (InvocationTargetException e) {
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e.getCause());
        }
    }
}
