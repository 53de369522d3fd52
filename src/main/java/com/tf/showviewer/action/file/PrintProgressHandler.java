package com.tf.showviewer.action.file;

import com.tf.showviewer.common.ShowResourceManager;

import java.text.MessageFormat;
import java.util.function.IntConsumer;

import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;

/**
 * Shows how far a print job has come: a progress monitor that appears when the job takes a while,
 * telling the page being printed, and closes after the last page. The print hook tells it the
 * number of pages printed so far.
 */
public class PrintProgressHandler implements IntConsumer {

    private final int numberOfPages;

    /** created on the event thread at the first page */
    private ProgressMonitor monitor;

    public PrintProgressHandler(int numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    /**
     * Called from the printing thread each time a further page is printed.
     * 
     * @param pagesPrinted the number of pages printed so far
     */
    public void accept(final int pagesPrinted) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (monitor == null) {
                    monitor = new ProgressMonitor(null, ShowResourceManager.getDialogString("IDS_DLG_PRINT_TITLE"),
                            "", 0, numberOfPages);
                }
                monitor.setNote(MessageFormat.format(ShowResourceManager.getDialogString("IDS_DLG_PRINT_PROGRESS"),
                        Integer.valueOf(pagesPrinted), Integer.valueOf(numberOfPages)));
                monitor.setProgress(pagesPrinted);
            }
        });
    }
}
