package com.tf.showviewer.action.file;

import com.tf.showviewer.common.ShowResourceManager;

import java.text.MessageFormat;

import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;

/**
 * Shows how far a print job has come: a progress monitor that appears when the job takes a while,
 * telling the page being printed. The print hook reports each page to it.
 */
public class PrintProgressHandler {

    private final int numberOfPages;

    /** created on the event thread at the first page */
    private ProgressMonitor monitor;

    public PrintProgressHandler(int numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    /**
     * Called when a page goes to the printer; may be called from any thread.
     * 
     * @param pageIndex the index of the page, from 0
     */
    public void pagePrinted(final int pageIndex) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (monitor == null) {
                    monitor = new ProgressMonitor(null, ShowResourceManager.getDialogString("IDS_DLG_PRINT_TITLE"),
                            "", 0, numberOfPages);
                }
                monitor.setNote(MessageFormat.format(ShowResourceManager.getDialogString("IDS_DLG_PRINT_PROGRESS"),
                        Integer.valueOf(pageIndex + 1), Integer.valueOf(numberOfPages)));
                monitor.setProgress(pageIndex + 1);
            }
        });
    }

    /**
     * Called when the job has gone to the printer or failed; closes the monitor.
     */
    public void printFinished() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (monitor != null) {
                    monitor.close();
                }
            }
        });
    }
}
