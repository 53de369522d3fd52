// Stand-in for the outside drawing library: a DrawingML theme (a:theme, a:themeOverride): colours, fonts and format scheme.
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

import com.tf.drawing.ColorScheme;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.FontGroup;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LineStyleContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.PictureContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A theme: its twelve colours, its six fonts (see {@link FontGroup}) and its format scheme, the
 * fill, line and background fill styles that style references (fillRef, lnRef, bgRef) point to.
 * Style colours may be the placeholder colour (phClr), which the reference's colour replaces
 * (see PictureContext.withPlaceholder, LineStyleContext.withPlaceholder).
 */
public class Theme {
    private final ColorScheme colorScheme = new ColorScheme();
    private final Map<FontGroup, String> fonts = new EnumMap<>(FontGroup.class);
    private final List<PictureContext> fillStyles = new ArrayList<>();
    private final List<LineStyleContext> lineStyles = new ArrayList<>();
    private final List<PictureContext> backgroundFillStyles = new ArrayList<>();
    /** Styles whose picture has been moved by setImageIndex, so that a later move skips them. */
    private final Set<PictureContext> moved = Collections.newSetFromMap(new IdentityHashMap<>());

    /** The theme colours, default ones until the theme sets them. */
    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public void setFont(FontGroup group, String typeface) {
        if (typeface != null && !typeface.isEmpty()) {
            fonts.put(group, typeface);
        }
    }

    /** The fill styles (a:fillStyleLst), in order; index 1 of a reference is the first. */
    public List<PictureContext> getFillStyles() {
        return fillStyles;
    }

    /** The line styles (a:lnStyleLst), in order; index 1 of a reference is the first. */
    public List<LineStyleContext> getLineStyles() {
        return lineStyles;
    }

    /** The background fill styles (a:bgFillStyleLst), in order; index 1001 of a reference is the first. */
    public List<PictureContext> getBackgroundFillStyles() {
        return backgroundFillStyles;
    }

    /**
     * The fill style of a fillRef or bgRef index: 1.. for fill styles, 1001.. for background fill
     * styles; null for 0 (no fill) or an index the theme does not have.
     */
    public PictureContext getFillStyle(int index) {
        List<PictureContext> styles = index > 1000 ? backgroundFillStyles : fillStyles;
        int position = (index > 1000 ? index - 1000 : index) - 1;
        return position >= 0 && position < styles.size() ? styles.get(position) : null;
    }

    /** The line style of an lnRef index (1..), or null for 0 or an index the theme does not have. */
    public LineStyleContext getLineStyle(int index) {
        return index >= 1 && index <= lineStyles.size() ? lineStyles.get(index - 1) : null;
    }

    /**
     * Moves the pictures of the theme's styles that use image id {@code imageId} to {@code newId},
     * after they were copied into another document's image store.
     */
    public void setImageIndex(int imageId, int newId) {
        List<PictureContext> styles = new ArrayList<>(fillStyles);
        styles.addAll(backgroundFillStyles);
        for (PictureContext style : styles) {
            if (style.getImageId() == imageId && moved.add(style)) {
                style.setImageId(newId);
            }
        }
    }
}
