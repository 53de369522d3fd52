package com.tf.showviewer.slideview;

import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.ShowDocumentView;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Renders a slide into an image at the zoom of a document view: its background, the shapes of
 * its master and layout, and its own shapes.
 */
public class SlideRenderer {

    private Slide slide;

    private SlideView slideView;

    public SlideRenderer(Slide slide, ShowDocumentView view) {
        this(slide, view, true);
    }

    /**
     * @param showTextboxes false leaves out the text of placeholders, as in layout previews
     */
    public SlideRenderer(Slide slide, ShowDocumentView view, boolean showTextboxes) {
        this.slide = slide;
        this.slideView = new FilteredSlideView(slide, view, showTextboxes, true);
    }

    /**
     * Returns the slide as an image of its size at the view's zoom, or null after dispose.
     */
    public Image renderImage() {
        if (slideView == null) {
            return null;
        }
        Dimension size = slideView.getView().logToDev(slide.getSize());
        BufferedImage image = new BufferedImage(Math.max(1, size.width), Math.max(1, size.height),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        render(g);
        g.dispose();
        return image;
    }

    /**
     * Paints the slide onto a graphics whose origin is the slide's top left corner.
     */
    private void render(Graphics2D g) {
        slideView.paintSlide(g, false);
        slideView.paintBackground(g);
        slideView.paintShapes(g);
    }

    /**
     * Frees the views of the shapes; the next rendering makes them again.
     */
    public void release() {
        if (slideView != null) {
            slideView.invalidateViews();
        }
    }

    /**
     * Frees the views; the renderer renders nothing afterwards.
     */
    public void dispose() {
        release();
        slideView = null;
    }

    /**
     * Drops the slide as well.
     */
    public void cleanup() {
        dispose();
        slide = null;
    }
}
