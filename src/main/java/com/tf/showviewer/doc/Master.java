package com.tf.showviewer.doc;

import com.tf.drawing.ColorScheme;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.Theme;
import com.tf.showviewer.text.AttributeSet;
import com.tf.showviewer.text.ChangeSource;
import com.tf.showviewer.text.TextStyle;
import com.tf.showviewer.text.TextStyleCategory;
import com.tf.showviewer.text.TextStyleType;

import java.net.URI;

/**
 * A slide master: the shapes, background and colour map shared by its layouts and their slides,
 * the theme, and the text styles of titles, body text and other text for the nine indent levels.
 */
public class Master extends Slide implements TextStyler {

    /** Number of indent levels a text style has. */
    private static final int LEVELS = 9;

    private int index;

    private URI themeUri;

    private final TextStyle[][] textStyles = new TextStyle[TextStyleCategory.values().length][LEVELS];

    public Master(ShowDocument document) {
        super(document);
    }

    @Override
    public boolean isMaster() {
        return true;
    }

    /**
     * A master inherits from nothing.
     */
    @Override
    protected Slide getParent() {
        return null;
    }

    /**
     * Returns the index by which layouts refer to this master.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Sets the part name of the theme of this master.
     */
    public void setThemeUri(URI themeUri) {
        this.themeUri = themeUri;
    }

    /**
     * Returns the theme of this master, or null while it is not read.
     */
    public Theme getTheme() {
        return themeUri == null ? null : getDocument().getTheme(themeUri);
    }

    /**
     * The colours of this master's theme, or null while the theme is not read.
     */
    ColorScheme getThemeColors() {
        Theme theme = getTheme();
        return theme == null ? null : theme.getColorScheme();
    }

    /**
     * Returns the text style of the category for an indent level (0 to 8); an empty style until
     * the reader sets it.
     */
    public TextStyle getTextStyle(TextStyleCategory category, int level) {
        int lvl = Math.max(0, Math.min(level, LEVELS - 1));
        TextStyle style = textStyles[category.ordinal()][lvl];
        if (style == null) {
            style = new TextStyle(category.name().toLowerCase() + lvl, null);
            textStyles[category.ordinal()][lvl] = style;
        }
        return style;
    }

    /**
     * Adds the attributes read for a category and level to that text style.
     */
    public void setTextStyle(TextStyleCategory category, int level, AttributeSet attributes) {
        getTextStyle(category, level).addAttributes(attributes);
    }

    /**
     * Adds the attributes of the source to the level style of the given kind.
     */
    public ChangeSource applyStyle(TextStyleType target, int level, ChangeSource source) {
        ChangeSource style = getStyle(target, level);
        style.addAttributes(source);
        return style;
    }

    /**
     * Returns the level style of the given kind: half-body placeholders of binary files use the
     * body styles, all other text the styles of other text.
     */
    public ChangeSource getStyle(TextStyleType target, int level) {
        TextStyleCategory category = target == TextStyleType.BINARY_HALFBODY ? TextStyleCategory.BODY
                : TextStyleCategory.OTHER;
        return getTextStyle(category, level);
    }
}
