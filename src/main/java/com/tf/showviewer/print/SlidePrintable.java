package com.tf.showviewer.print;

import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.ShowDocumentView;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;

/**
 * A printed page holding one slide, as large as the page allows.
 */
public class SlidePrintable extends ShowPrintable {

    private final Slide slide;

    private final boolean blackAndWhite;

    public SlidePrintable(Slide slide, ShowDocumentView view, boolean blackAndWhite) {
        super(view);
        this.slide = slide;
        this.blackAndWhite = blackAndWhite;
    }

    public int print(Graphics g, PageFormat format, int pageIndex) {
        paint((Graphics2D) g, new Rectangle2D.Double(format.getImageableX(), format.getImageableY(),
                format.getImageableWidth(), format.getImageableHeight()));
        return PAGE_EXISTS;
    }

    /**
     * Paints the slide into an area of a page, as a handout does for each of its slides.
     */
    void paint(Graphics2D g, Rectangle2D area) {
        paintSlide(g, slide, area, blackAndWhite);
    }
}
