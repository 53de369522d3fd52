// Stand-in for the outside framework: the pages of a print job, telling a handler how far printing got.
package com.tf.common.filter;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.util.function.IntConsumer;

import com.tf.common.control.print.PrintPageable;

/**
 * The pages of a print job, as handed to the print service. Each time a page is printed for
 * the first time, the progress handler hears how many pages are printed so far (1, 2 ...).
 */
public class PrintHook implements Pageable {

    private final PrintPageable pages;
    private IntConsumer progressHandler;
    private int pagesPrinted;

    public PrintHook(PrintPageable pages) {
        this.pages = pages;
    }

    /** @param handler takes the number of pages printed so far */
    public void setProgressHandler(IntConsumer handler) {
        progressHandler = handler;
    }

    public int getNumberOfPages() {
        return pages.getNumberOfPages();
    }

    public PageFormat getPageFormat(int pageIndex) {
        return pages.getPageFormat(pageIndex);
    }

    public Printable getPrintable(int pageIndex) {
        Printable printable = pages.getPrintable(pageIndex);
        return (graphics, format, index) -> {
            int result = printable.print(graphics, format, index);
            if (result == Printable.PAGE_EXISTS) {
                pagePrinted(index);
            }
            return result;
        };
    }

    /** A page may be printed in several passes; it counts once. */
    private synchronized void pagePrinted(int pageIndex) {
        if (pageIndex >= pagesPrinted) {
            pagesPrinted = pageIndex + 1;
            if (progressHandler != null) {
                progressHandler.accept(pagesPrinted);
            }
        }
    }
}
