package com.tf.showviewer.print;

import com.tf.showviewer.documentview.ShowDocumentView;
import com.tf.showviewer.text.OutlineTextPane;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;

/**
 * A printed page of the outline: the band of the laid out outline text between two heights,
 * scaled to the width of the page.
 */
public class OutlinePrintable extends ShowPrintable {

    private final OutlineTextPane textPane;

    private final int startY;

    private final int endY;

    /**
     * @param view the print view
     * @param textPane the outline text, laid out
     * @param startY the top of the band, in the pane's units
     * @param endY the bottom of the band
     */
    public OutlinePrintable(ShowDocumentView view, OutlineTextPane textPane, int startY, int endY) {
        super(view);
        this.textPane = textPane;
        this.startY = startY;
        this.endY = endY;
    }

    public int print(Graphics g, PageFormat format, int pageIndex) {
        Graphics2D g2 = (Graphics2D) g.create();
        double scale = format.getImageableWidth() / textPane.getWidth();
        g2.translate(format.getImageableX(), format.getImageableY());
        g2.scale(scale, scale);
        g2.translate(0, -startY);
        g2.clipRect(0, startY, textPane.getWidth(), endY - startY);
        textPane.paint(g2);
        g2.dispose();
        return PAGE_EXISTS;
    }
}
