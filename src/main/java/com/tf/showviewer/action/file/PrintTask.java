package com.tf.showviewer.action.file;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.dlg.PrintRangeDialog;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.AbstractShowTask;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.documentview.ShowDocumentView;
import com.tf.showviewer.print.PrintSettings;
import com.tf.showviewer.print.ShowPrintable;

import java.awt.print.Book;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.SheetCollate;
import javax.swing.SwingUtilities;

/**
 * Prints the chosen slides of a presentation as slides, handouts, notes pages or outline. The
 * pages are laid out on the event thread in the window's print view; the job then goes to the
 * printer on the task thread.
 */
public abstract class PrintTask extends AbstractShowTask {

    protected IShowApplication application;

    protected PrintService pservice;

    protected PrintRequestAttributeSet aset;

    /** the layout choices, such as the handout layout */
    protected PrintSettings printSettings;

    /** the indices of the slides to print */
    protected int[] docPgIndices;

    /** the number of slides of the document */
    protected int docPgs;

    protected boolean isBW;

    protected ShowBookFactory.BookContents printContents;

    /**
     * @param app the window
     * @param printable not used: the pages are built from the contents and the indices
     * @param printService the printer
     * @param attrs the print attributes
     * @param settings the layout choices, or null
     * @param indices the indices of the slides to print
     * @param startPage not used: pages are numbered from 1
     * @param isBW true to print slides in shades of grey
     * @param printContents what is printed
     */
    protected PrintTask(IShowApplication app, ShowPrintable printable, PrintService printService,
            PrintRequestAttributeSet attrs, PrintSettings settings, int[] indices, int startPage, boolean isBW,
            ShowBookFactory.BookContents printContents) {
        this.application = app;
        this.pservice = printService;
        this.aset = attrs;
        this.printSettings = settings;
        this.docPgIndices = indices;
        this.docPgs = app.getShowDocument().getSlideCount();
        this.isBW = isBW;
        this.printContents = printContents;
    }

    /**
     * Creates the task that prints the given slides to a service.
     * 
     * @param app the window
     * @param service the printer
     * @param attrs the print attributes; copies and collation are added to it
     * @param settings the layout choices, or null
     * @param range the indices of the slides
     * @param copies the number of copies
     * @param collate true to collate the copies
     * @param contents what is printed
     * @param printerInfo true to show the printer's own dialog before printing
     * @return the task
     */
    public static PrintTask create(IShowApplication app, PrintService service, PrintRequestAttributeSet attrs,
            PrintSettings settings, int[] range, int copies, boolean collate, ShowBookFactory.BookContents contents,
            boolean printerInfo) {
        attrs.add(new Copies(copies));
        attrs.add(collate ? SheetCollate.COLLATED : SheetCollate.UNCOLLATED);
        return new WindowsPrintTask(app, null, service, attrs, settings, range, 1, false, contents, printerInfo);
    }

    /**
     * Creates the task that prints slides as the print range dialog chose them: the printer name,
     * the indices of the slides (from 0) and the number of copies.
     * 
     * @param app the window
     * @param options the options under the PrintRangeDialog keys PRINTER, PAGES and COPIES
     * @return the task
     */
    public static PrintTask create(IShowApplication app, HashMap options) {
        PrintService service = PrintServiceLookup.lookupDefaultPrintService();
        PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
        for (int i = 0; i < services.length; i++) {
            if (services[i].getName().equals(options.get(PrintRangeDialog.PRINTER))) {
                service = services[i];
            }
        }
        return create(app, service, new HashPrintRequestAttributeSet(), null, (int[]) options.get(PrintRangeDialog.PAGES),
                ((Integer) options.get(PrintRangeDialog.COPIES)).intValue(), true, ShowBookFactory.BookContents.SLIDES, false);
    }

    /**
     * Creates the task that prints all slides to the default printer.
     * 
     * @param app the window
     * @param showDialog true to show the printer's dialog before printing
     * @return the task
     */
    public static PrintTask create(IShowApplication app, boolean showDialog) {
        int[] range = new int[app.getShowDocument().getSlideCount()];
        for (int i = 0; i < range.length; i++) {
            range[i] = i;
        }
        return create(app, PrintServiceLookup.lookupDefaultPrintService(), new HashPrintRequestAttributeSet(), null,
                range, 1, true, ShowBookFactory.BookContents.SLIDES, showDialog);
    }

    public String getName() {
        return ShowResourceManager.getDialogString("IDS_DLG_PRINT_TITLE");
    }

    protected Object computeResult() {
        final Book[] book = new Book[1];
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    book[0] = createBook();
                }
            });
        } catch (InterruptedException e) {
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
        } catch (InvocationTargetException e) {
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
        }
        if (book[0] == null || !hasPrintService()) {
            return null;
        }
        return doPrint(book[0]);
    }

    /**
     * Lays the pages out in the window's print view.
     * 
     * @return the pages, or null when none of the indices is a slide
     */
    private Book createBook() {
        ShowDocumentView view = application.getIBasePane().getPrintContext();
        MediaSize media = getMediaSize();
        switch (printContents) {
            case HANDOUTS:
                return ShowBookFactory.createHandoutBook(view, docPgIndices, printSettings, media);
            case NOTESPAGES:
                return ShowBookFactory.createNotesBook(view, docPgIndices, media);
            case OUTLINEVIEW:
                return ShowBookFactory.createOutlineBook(view, docPgIndices, media);
            default:
                return ShowBookFactory.createSlideBook(view, docPgIndices, media, isBW);
        }
    }

    /**
     * Sends the pages to the printer.
     * 
     * @param book the pages
     * @return the result of the job, or null
     */
    protected abstract Object doPrint(Book book);

    /** @return true when there is a printer to print to */
    protected abstract boolean hasPrintService();

    /** @return the paper size */
    protected abstract MediaSize getMediaSize();
}
