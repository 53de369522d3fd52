package com.tf.showviewer.print;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.List;

/**
 * A printed handout page: several slides in a grid, filled row by row.
 */
public class HandoutPrintable implements Printable {

    /** margin around each slide, in page units */
    private static final int CELL_MARGIN = 20;

    /** the slides of this page, as SlidePrintables */
    private final List slides;

    private final int slidesPerPage;

    private final int slidesPerRow;

    public HandoutPrintable(List slides, int slidesPerPage, int slidesPerRow) {
        this.slides = slides;
        this.slidesPerPage = slidesPerPage;
        this.slidesPerRow = slidesPerRow;
    }

    /**
     * Returns the grid of a handout page: one column for up to 3 slides, two for 4 and 6, three for
     * 9; on a landscape page columns and rows are swapped.
     * 
     * @param format the page
     * @param slidesPerPage the number of slides on a page
     * @return the number of columns and the number of rows
     */
    public static int[] getLayout(PageFormat format, int slidesPerPage) {
        int columns = getColumns(slidesPerPage);
        int rows = (slidesPerPage + columns - 1) / columns;
        if (format.getOrientation() != PageFormat.PORTRAIT) {
            return new int[] { rows, columns };
        }
        return new int[] { columns, rows };
    }

    /**
     * @param slidesPerPage the number of slides on a page
     * @return the number of columns of a portrait handout page
     */
    public static int getColumns(int slidesPerPage) {
        return slidesPerPage <= 3 ? 1 : (slidesPerPage <= 6 ? 2 : 3);
    }

    public int print(Graphics g, PageFormat format, int pageIndex) {
        int columns = Math.max(1, slidesPerRow);
        int rows = (slidesPerPage + columns - 1) / columns;
        double cellWidth = format.getImageableWidth() / columns;
        double cellHeight = format.getImageableHeight() / rows;
        for (int i = 0; i < slides.size(); i++) {
            Rectangle2D cell = new Rectangle2D.Double(
                    format.getImageableX() + (i % columns) * cellWidth + CELL_MARGIN,
                    format.getImageableY() + (i / columns) * cellHeight + CELL_MARGIN,
                    cellWidth - CELL_MARGIN * 2, cellHeight - CELL_MARGIN * 2);
            ((SlidePrintable) slides.get(i)).paint((Graphics2D) g, cell);
        }
        return PAGE_EXISTS;
    }
}
