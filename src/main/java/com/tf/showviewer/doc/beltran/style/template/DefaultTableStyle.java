package com.tf.showviewer.doc.beltran.style.template;

import com.tf.drawing.DrawingColor;
import com.tf.drawing.SchemeColor;
import com.tf.showviewer.doc.TextStyler;
import com.tf.showviewer.doc.beltran.context.TableLineContext;
import com.tf.showviewer.doc.beltran.style.context.BorderType;
import com.tf.showviewer.doc.beltran.style.context.CellStyleType;
import com.tf.showviewer.doc.beltran.style.context.StyleContext;
import com.tf.showviewer.text.AttributeSet;
import com.tf.showviewer.text.FontStyleSet;
import com.tf.showviewer.text.TextStyle;
import com.tf.showviewer.text.TextStyleConstants;
import com.tf.showviewer.text.TextStyleType;

import java.util.EnumMap;
import java.util.Map;

/**
 * A table style: a style context (fill, borders and text styles) for each part of a table. This
 * class itself is the plain style with a grid: no fill, thin lines in the text colour around and
 * between all cells, text in the text colour. The templates of the built-in styles extend it and
 * replace its parts.
 */
public class DefaultTableStyle {

    /** Number of indent levels, and so of text styles in each font style set. */
    private static final int LEVELS = 9;

    /** Width of a thin table line, in points. */
    protected static final double THIN_LINE = 1.0;

    private TextStyler styler;

    private final Map<CellStyleType, StyleContext> parts = new EnumMap<CellStyleType, StyleContext>(CellStyleType.class);

    private FontStyleSet defaultFontStyle;

    /**
     * @param styler gives the level text styles (of a master) that the table's text styles
     *        inherit from; may be null
     */
    public DefaultTableStyle(TextStyler styler) {
        this.styler = styler;
        StyleContext whole = new StyleContext();
        setBorders(whole, line(SchemeColor.tx1, THIN_LINE), BorderType.values());
        whole.setTableModel(createFontStyle(SchemeColor.tx1, false));
        setStyleContext(CellStyleType.Whole_Table, whole);
    }

    /**
     * Returns the name of the text style for an indent level (0 to 8) in a font style set.
     */
    public static String getStyleName(int level) {
        return "ParentTextStyle" + level;
    }

    /**
     * Returns the context of a table part, or null when the style does not define the part. The
     * whole-table part is always defined.
     */
    public StyleContext getStyleContext(CellStyleType part) {
        return parts.get(part);
    }

    /**
     * Sets the context of a table part, replacing the earlier one.
     */
    public void setStyleContext(CellStyleType part, StyleContext context) {
        parts.put(part, context);
    }

    /**
     * Returns the text styles used where a part has none of its own: the levels of the text
     * styler's default styles in the text colour.
     */
    public FontStyleSet getDefaultFontStyle() {
        if (defaultFontStyle == null) {
            defaultFontStyle = createFontStyle(SchemeColor.tx1, false);
        }
        return defaultFontStyle;
    }

    /**
     * Changes the text styler; the text styles made afterwards inherit from its styles.
     */
    protected void setStyler(TextStyler styler) {
        this.styler = styler;
        defaultFontStyle = null;
    }

    /**
     * Frees the parts; the style is not used afterwards.
     */
    public void dispose() {
        for (StyleContext context : parts.values()) {
            if (context != null) {
                context.reset();
            }
        }
        parts.clear();
        defaultFontStyle = null;
    }

    /**
     * Makes the nine level text styles of a part: each inherits from the styler's default style
     * of its level and sets the colour, and bold when asked.
     */
    protected FontStyleSet createFontStyle(SchemeColor color, boolean bold) {
        FontStyleSet set = new FontStyleSet();
        for (int i = 0; i < LEVELS; i++) {
            TextStyle style = set.addStyle(getStyleName(i),
                    styler == null ? null : styler.getStyle(TextStyleType.DEFAULT, i));
            style.addAttribute(TextStyleConstants.FOREGROUND, schemeColor(color));
            if (bold) {
                TextStyleConstants.setBold(style, true);
            }
        }
        return set;
    }

    /**
     * Makes the nine level text styles of a part: each inherits from the styler's default style
     * of its level and adds the given attributes (the part's text properties).
     */
    protected FontStyleSet createFontStyle(AttributeSet attributes) {
        FontStyleSet set = new FontStyleSet();
        for (int i = 0; i < LEVELS; i++) {
            set.addStyle(getStyleName(i), styler == null ? null : styler.getStyle(TextStyleType.DEFAULT, i))
                    .addAttributes(attributes);
        }
        return set;
    }

    /**
     * Makes a part filled with a theme colour; a tint above 0 mixes it with white (0.2 keeps 20 %
     * of the colour).
     */
    protected static StyleContext fill(SchemeColor color, float tint) {
        StyleContext context = new StyleContext();
        context.setSource(color);
        if (tint > 0) {
            context.setTint(Float.valueOf(tint));
        }
        return context;
    }

    /**
     * Makes a solid line in a theme colour, its width in points.
     */
    protected static TableLineContext line(SchemeColor color, double width) {
        TableLineContext line = new TableLineContext();
        line.setWidth(width);
        line.setColor(color);
        return line;
    }

    /**
     * Puts a copy of the line at each of the border positions of the part.
     */
    protected static void setBorders(StyleContext context, TableLineContext line, BorderType... positions) {
        for (BorderType position : positions) {
            if (position != BorderType.TopLefttoBottomRightBorder && position != BorderType.TopRighttoBottomLeftBorder) {
                context.putContext(position, line.copy());
            }
        }
    }

    private static DrawingColor schemeColor(SchemeColor color) {
        DrawingColor drawingColor = new DrawingColor();
        drawingColor.setType(DrawingColor.TYPE_SCHEME);
        drawingColor.setValue(color.getIndex());
        return drawingColor;
    }
}
