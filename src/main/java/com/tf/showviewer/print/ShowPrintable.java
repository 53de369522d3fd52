package com.tf.showviewer.print;

import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.ShowDocumentView;
import com.tf.showviewer.slideview.SlideView;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;

/**
 * Base of the printed pages of a presentation. It paints a slide through the print view, scaled to
 * fit an area of the page and centred in it.
 */
public abstract class ShowPrintable implements Printable {

    /** the view the slides are laid out in */
    protected final ShowDocumentView view;

    protected ShowPrintable(ShowDocumentView view) {
        this.view = view;
    }

    /**
     * Paints a slide into an area of the page, keeping its proportions.
     * 
     * @param g the page graphics
     * @param slide the slide
     * @param area the area in page units
     * @param grayscale true to paint it in shades of grey
     */
    protected void paintSlide(Graphics2D g, Slide slide, Rectangle2D area, boolean grayscale) {
        SlideView slideView = new SlideView(slide, view, null);
        Dimension size = view.logToDev(slideView.getSlideSize());
        double scale = Math.min(area.getWidth() / size.width, area.getHeight() / size.height);
        Graphics2D pageGraphics = (Graphics2D) g.create();
        pageGraphics.translate(area.getX() + (area.getWidth() - size.width * scale) / 2,
                area.getY() + (area.getHeight() - size.height * scale) / 2);
        pageGraphics.scale(scale, scale);
        if (grayscale) {
            BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_BYTE_GRAY);
            Graphics2D imageGraphics = image.createGraphics();
            paint(slideView, imageGraphics);
            imageGraphics.dispose();
            pageGraphics.drawImage(image, 0, 0, null);
        } else {
            pageGraphics.clipRect(0, 0, size.width, size.height);
            paint(slideView, pageGraphics);
        }
        pageGraphics.dispose();
    }

    private static void paint(SlideView slideView, Graphics2D g) {
        slideView.paintSlide(g, false);
        slideView.paintBackground(g);
        slideView.paintShapes(g);
    }
}
