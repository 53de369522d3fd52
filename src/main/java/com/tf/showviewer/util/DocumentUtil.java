package com.tf.showviewer.util;

import com.tf.drawing.DrawingContainer;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.Theme;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.PictureContext;
import com.tf.showviewer.doc.Master;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;

/**
 * Looks up what a slide takes from its master and the master's theme.
 */
public final class DocumentUtil {

    private DocumentUtil() {
    }

    /**
     * @param slide a slide, layout or master of the document
     * @return the master the slide follows (a master is its own)
     */
    public static Master getMaster(ShowDocument document, DrawingContainer slide) {
        return document.getMaster((Slide) slide);
    }

    /**
     * @return the theme of the slide's master, or null while it has none
     */
    static Theme getTheme(ShowDocument document, Slide slide) {
        Master master = getMaster(document, slide);
        return master == null ? null : master.getTheme();
    }

    /**
     * @param index a fill style reference (1.. fill styles, 1001.. background fill styles)
     * @return the theme's fill style of that index for the slide, or null
     */
    public static PictureContext getPictureContext(ShowDocument document, Slide slide, Integer index) {
        Theme theme = getTheme(document, slide);
        return theme == null ? null : theme.getFillStyle(index.intValue());
    }
}
