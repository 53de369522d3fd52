// Stand-in for the outside framework: the pages of a print job.
package com.tf.common.control.print;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

/**
 * The pages of a print job: the pages of a book, each showing a page of the document (a slide,
 * or several on a handout page).
 */
public class PrintPageable implements Pageable {

    private final Book book;

    /**
     * @param book the pages to print
     * @param documentPageIndices for each book page, the index of the first document page it shows (unused here)
     * @param documentPageCount the number of document pages printed (unused here)
     */
    public PrintPageable(Book book, int[] documentPageIndices, int documentPageCount) {
        this.book = book;
    }

    public int getNumberOfPages() {
        return book.getNumberOfPages();
    }

    public PageFormat getPageFormat(int pageIndex) {
        return book.getPageFormat(pageIndex);
    }

    public Printable getPrintable(int pageIndex) {
        return book.getPrintable(pageIndex);
    }
}
