package com.tf.showviewer.util;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.Theme;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LineStyleContext;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;

/**
 * Looks up the styles of a slide's theme.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * @param index a line style reference (1..)
     * @return the theme's line style of that index for the slide, or null
     */
    public static LineStyleContext getLineStyle(ShowDocument document, Slide slide, int index) {
        Theme theme = DocumentUtil.getTheme(document, slide);
        return theme == null ? null : theme.getLineStyle(index);
    }
}
