// Stand-in for the outside drawing library: gives font names stable font numbers.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

import java.util.ArrayList;
import java.util.List;

/**
 * A font known by name. {@link #resolve(String)} gives theme font references ("+mn-lt", ...) the
 * number of their {@link FontGroup}, and any other name a number of its own, the same one each
 * time it is asked for.
 */
public final class FontResolver {
    private static final List<String> NAMES = new ArrayList<>();

    private final int index;

    private FontResolver(int index) {
        this.index = index;
    }

    public static synchronized FontResolver resolve(String fontName) {
        FontGroup group = FontGroup.fromFontName(fontName);
        if (group != null) {
            return new FontResolver(group.getFontNumber());
        }
        int index = NAMES.indexOf(fontName);
        if (index < 0) {
            index = NAMES.size();
            NAMES.add(fontName);
        }
        return new FontResolver(index);
    }

    public int getIndex() {
        return index;
    }
}
