package com.tf.showviewer.text;

import java.awt.Color;

import com.tf.drawing.DrawingColor;

/**
 * The keys of the text attributes and static getters and setters for them. Getters read through
 * the resolve parents and give a default when the attribute is defined nowhere.
 * <p>
 * Units: font sizes in points, margins, indents, tab positions and tab sizes in 1/1440 inch.
 * Line spacing, space before and space after are percent of the line when positive and
 * -(points * 8) when negative. Fonts are numbers of {@link FontNameTable}.
 */
public final class TextStyleConstants {

    private TextStyleConstants() {
    }

    /** The resolve parent of a set (a plain key, neither character nor paragraph attribute). */
    public static final Object RESOLVE_PARENT = new Key("resolver");
    /** The name of an element. */
    public static final Object ELEMENT_NAME = new Key("$ename");
    /** Marks input attributes as the start of an undoable typing step. */
    public static final Object UNDO_MARK = new Key("undoMark");

    public static final CharacterAttribute BOLD = new CharacterAttribute("bold");
    public static final CharacterAttribute ITALIC = new CharacterAttribute("italic");
    public static final CharacterAttribute UNDERLINE = new CharacterAttribute("underline");
    public static final CharacterAttribute STRIKE_THROUGH = new CharacterAttribute("strikeThrough");
    public static final CharacterAttribute SHADOW = new CharacterAttribute("shadow");
    public static final CharacterAttribute OUTER_SHADOW = new CharacterAttribute("outerShadow");
    public static final CharacterAttribute EMBOSS = new CharacterAttribute("emboss");
    /** Font size in points. */
    public static final CharacterAttribute FONT_SIZE = new CharacterAttribute("fontSize");
    /** Points added to the font size. */
    public static final CharacterAttribute FONT_SIZE_DELTA = new CharacterAttribute("fontSizeDelta");
    public static final CharacterAttribute LATIN_FONT = new CharacterAttribute("latinFont");
    public static final CharacterAttribute EAST_ASIAN_FONT = new CharacterAttribute("eastAsianFont");
    public static final CharacterAttribute COMPLEX_SCRIPT_FONT = new CharacterAttribute("complexScriptFont");
    public static final CharacterAttribute SYMBOL_FONT = new CharacterAttribute("symbolFont");
    public static final CharacterAttribute SYMBOL_FONT_USED = new CharacterAttribute("symbolFontUsed");
    public static final CharacterAttribute LANGUAGE = new CharacterAttribute("language");
    /** The text colour, a DrawingColor. */
    public static final CharacterAttribute FOREGROUND = new CharacterAttribute("foreground");
    /** Character spacing in points. */
    public static final CharacterAttribute CHARACTER_SPACING = new CharacterAttribute("characterSpacing");
    /** Superscript (positive) or subscript (negative) offset in percent of the font size. */
    public static final CharacterAttribute BASELINE_OFFSET = new CharacterAttribute("baselineOffset");
    public static final CharacterAttribute VERTICAL_NUMBERS = new CharacterAttribute("verticalNumbers");
    /** Index of the document's hyperlink that the run carries. */
    public static final CharacterAttribute HYPERLINK_INDEX = new CharacterAttribute("hyperlinkIndex");

    public static final ParagraphAttribute ALIGNMENT = new ParagraphAttribute("alignment");
    public static final ParagraphAttribute LEFT_MARGIN = new ParagraphAttribute("leftMargin");
    public static final ParagraphAttribute INDENT = new ParagraphAttribute("indent");
    public static final ParagraphAttribute DEFAULT_TAB_SIZE = new ParagraphAttribute("defaultTabSize");
    public static final ParagraphAttribute TAB_SET = new ParagraphAttribute("tabSet");
    public static final ParagraphAttribute LINE_SPACING = new ParagraphAttribute("lineSpacing");
    public static final ParagraphAttribute SPACE_BEFORE = new ParagraphAttribute("spaceBefore");
    public static final ParagraphAttribute SPACE_AFTER = new ParagraphAttribute("spaceAfter");
    /** The indent level, 0 to 8. */
    public static final ParagraphAttribute LEVEL = new ParagraphAttribute("level");
    public static final ParagraphAttribute RIGHT_TO_LEFT = new ParagraphAttribute("rightToLeft");
    public static final ParagraphAttribute BULLET_USED = new ParagraphAttribute("bulletUsed");
    public static final ParagraphAttribute BULLET_CHAR = new ParagraphAttribute("bulletChar");
    public static final ParagraphAttribute BULLET_COLOR_USED = new ParagraphAttribute("bulletColorUsed");
    public static final ParagraphAttribute BULLET_COLOR = new ParagraphAttribute("bulletColor");
    public static final ParagraphAttribute BULLET_SIZE_USED = new ParagraphAttribute("bulletSizeUsed");
    /** Bullet size in percent of the text size. */
    public static final ParagraphAttribute BULLET_SIZE = new ParagraphAttribute("bulletSize");
    public static final ParagraphAttribute BULLET_FONT_USED = new ParagraphAttribute("bulletFontUsed");
    public static final ParagraphAttribute BULLET_FONT = new ParagraphAttribute("bulletFont");
    public static final ParagraphAttribute AUTO_NUMBERED = new ParagraphAttribute("autoNumbered");
    public static final ParagraphAttribute AUTO_NUMBER_TYPE = new ParagraphAttribute("autoNumberType");
    public static final ParagraphAttribute AUTO_NUMBER_START = new ParagraphAttribute("autoNumberStart");
    public static final ParagraphAttribute PICTURE_BULLET = new ParagraphAttribute("pictureBullet");
    public static final ParagraphAttribute PICTURE_BULLET_INDEX = new ParagraphAttribute("pictureBulletIndex");
    /** The text was read from a 2007 (DrawingML) file. */
    public static final ParagraphAttribute PPT2007 = new ParagraphAttribute("ppt2007");
    /** A font size (points) the paragraph's text is to take, through the size delta. */
    public static final ParagraphAttribute TARGET_FONT_SIZE = new ParagraphAttribute("targetFontSize");
    /** The paragraph's text size follows its parent's size. */
    public static final ParagraphAttribute RELATIVE_FONT_SIZE = new ParagraphAttribute("relativeFontSize");

    /** Alignment values. */
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int ALIGN_JUSTIFY = 3;
    public static final int ALIGN_DISTRIBUTED = 4;

    /** A plain attribute key. */
    private static final class Key {
        private final String name;

        Key(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private static boolean getBoolean(AttributeSet a, Object key) {
        Object value = a.getAttribute(key);
        return value instanceof Boolean && ((Boolean) value).booleanValue();
    }

    private static int getInt(AttributeSet a, Object key, int defaultValue) {
        Object value = a.getAttribute(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    // ---------------------------------------------------------------- character attributes

    public static void setBold(MutableAttributeSet a, boolean b) {
        a.addAttribute(BOLD, Boolean.valueOf(b));
    }

    public static boolean isBold(AttributeSet a) {
        return getBoolean(a, BOLD);
    }

    public static void setItalic(MutableAttributeSet a, boolean b) {
        a.addAttribute(ITALIC, Boolean.valueOf(b));
    }

    public static boolean isItalic(AttributeSet a) {
        return getBoolean(a, ITALIC);
    }

    public static void setUnderline(MutableAttributeSet a, boolean b) {
        a.addAttribute(UNDERLINE, Boolean.valueOf(b));
    }

    public static boolean isUnderline(AttributeSet a) {
        return getBoolean(a, UNDERLINE);
    }

    public static void setStrikeThrough(MutableAttributeSet a, boolean b) {
        a.addAttribute(STRIKE_THROUGH, Boolean.valueOf(b));
    }

    public static boolean isStrikeThrough(AttributeSet a) {
        return getBoolean(a, STRIKE_THROUGH);
    }

    public static void setShadow(MutableAttributeSet a, boolean b) {
        a.addAttribute(SHADOW, Boolean.valueOf(b));
    }

    public static boolean isShadow(AttributeSet a) {
        return getBoolean(a, SHADOW);
    }

    public static void setOuterShadow(MutableAttributeSet a, boolean b) {
        a.addAttribute(OUTER_SHADOW, Boolean.valueOf(b));
    }

    public static boolean isEmboss(AttributeSet a) {
        return getBoolean(a, EMBOSS);
    }

    /**
     * Sets the font size in points.
     */
    public static void setFontSize(MutableAttributeSet a, int size) {
        a.addAttribute(FONT_SIZE, Integer.valueOf(size));
    }

    /**
     * Gets the font size in points, 18 when none is set.
     */
    public static int getFontSize(AttributeSet a) {
        return getInt(a, FONT_SIZE, 18);
    }

    public static void setFontSizeDelta(MutableAttributeSet a, int delta) {
        a.addAttribute(FONT_SIZE_DELTA, Integer.valueOf(delta));
    }

    public static int getFontSizeDelta(AttributeSet a) {
        return getInt(a, FONT_SIZE_DELTA, 0);
    }

    /**
     * Gets the size the text is to take, in points, or the font size when none is set.
     */
    public static int getTargetFontSize(AttributeSet a) {
        return getInt(a, TARGET_FONT_SIZE, getFontSize(a));
    }

    public static void setLatinFont(MutableAttributeSet a, int font) {
        a.addAttribute(LATIN_FONT, Integer.valueOf(font));
    }

    /**
     * Gets the Latin font number, -1 when none is set.
     */
    public static int getLatinFont(AttributeSet a) {
        return getInt(a, LATIN_FONT, -1);
    }

    public static void setEastAsianFont(MutableAttributeSet a, int font) {
        a.addAttribute(EAST_ASIAN_FONT, Integer.valueOf(font));
    }

    public static int getEastAsianFont(AttributeSet a) {
        return getInt(a, EAST_ASIAN_FONT, -1);
    }

    public static void setComplexScriptFont(MutableAttributeSet a, int font) {
        a.addAttribute(COMPLEX_SCRIPT_FONT, Integer.valueOf(font));
    }

    public static int getComplexScriptFont(AttributeSet a) {
        return getInt(a, COMPLEX_SCRIPT_FONT, -1);
    }

    public static void setSymbolFont(MutableAttributeSet a, int font) {
        a.addAttribute(SYMBOL_FONT, Integer.valueOf(font));
    }

    public static void setSymbolFontUsed(MutableAttributeSet a, boolean b) {
        a.addAttribute(SYMBOL_FONT_USED, Boolean.valueOf(b));
    }

    /**
     * Sets the language id of the text.
     */
    public static void setLanguage(MutableAttributeSet a, int languageId) {
        a.addAttribute(LANGUAGE, Integer.valueOf(languageId));
    }

    /**
     * Sets the text colour from an RGB value.
     */
    public static void setForeground(MutableAttributeSet a, int rgb) {
        a.addAttribute(FOREGROUND, new DrawingColor(new Color(rgb)));
    }

    /**
     * Gets the text colour, or null when none is set.
     */
    public static DrawingColor getColor(AttributeSet a) {
        return (DrawingColor) a.getAttribute(FOREGROUND);
    }

    /**
     * Sets the character spacing in points.
     */
    public static void setCharacterSpacing(MutableAttributeSet a, int points) {
        a.addAttribute(CHARACTER_SPACING, Integer.valueOf(points));
    }

    public static int getCharacterSpacing(AttributeSet a) {
        return getInt(a, CHARACTER_SPACING, 0);
    }

    public static int getBaselineOffset(AttributeSet a) {
        return getInt(a, BASELINE_OFFSET, 0);
    }

    public static boolean isVerticalNumbers(AttributeSet a) {
        return getBoolean(a, VERTICAL_NUMBERS);
    }

    public static void setHyperlinkIndex(MutableAttributeSet a, Integer index) {
        a.addAttribute(HYPERLINK_INDEX, index);
    }

    /**
     * Gets the hyperlink index of the run, -1 when it carries none.
     */
    public static int getHyperlinkIndex(AttributeSet a) {
        return getInt(a, HYPERLINK_INDEX, -1);
    }

    // ---------------------------------------------------------------- paragraph attributes

    /**
     * Sets the alignment: {@link #ALIGN_LEFT}, {@link #ALIGN_CENTER}, {@link #ALIGN_RIGHT},
     * {@link #ALIGN_JUSTIFY} or {@link #ALIGN_DISTRIBUTED}.
     */
    public static void setAlignment(MutableAttributeSet a, int alignment) {
        a.addAttribute(ALIGNMENT, Integer.valueOf(alignment));
    }

    public static int getAlignment(AttributeSet a) {
        return getInt(a, ALIGNMENT, ALIGN_LEFT);
    }

    public static void setLeftMargin(MutableAttributeSet a, int margin) {
        a.addAttribute(LEFT_MARGIN, Integer.valueOf(margin));
    }

    public static int getLeftMargin(AttributeSet a) {
        return getInt(a, LEFT_MARGIN, 0);
    }

    /**
     * Sets the first-line indent, relative to the left margin (negative for a hanging indent).
     */
    public static void setIndent(MutableAttributeSet a, int indent) {
        a.addAttribute(INDENT, Integer.valueOf(indent));
    }

    public static int getIndent(AttributeSet a) {
        return getInt(a, INDENT, 0);
    }

    public static void setDefaultTabSize(MutableAttributeSet a, int size) {
        a.addAttribute(DEFAULT_TAB_SIZE, Integer.valueOf(size));
    }

    /**
     * Gets the distance between default tab stops, one inch when none is set.
     */
    public static int getDefaultTabSize(AttributeSet a) {
        return getInt(a, DEFAULT_TAB_SIZE, 1440);
    }

    public static void setTabSet(MutableAttributeSet a, TabSet tabs) {
        a.addAttribute(TAB_SET, tabs);
    }

    public static TabSet getTabSet(AttributeSet a) {
        return (TabSet) a.getAttribute(TAB_SET);
    }

    public static void setLineSpacing(MutableAttributeSet a, int spacing) {
        a.addAttribute(LINE_SPACING, Integer.valueOf(spacing));
    }

    /**
     * Gets the line spacing, 100 (single) when none is set.
     */
    public static int getLineSpacing(AttributeSet a) {
        return getInt(a, LINE_SPACING, 100);
    }

    public static void setSpaceBefore(MutableAttributeSet a, int spacing) {
        a.addAttribute(SPACE_BEFORE, Integer.valueOf(spacing));
    }

    public static int getSpaceBefore(AttributeSet a) {
        return getInt(a, SPACE_BEFORE, 0);
    }

    public static void setSpaceAfter(MutableAttributeSet a, int spacing) {
        a.addAttribute(SPACE_AFTER, Integer.valueOf(spacing));
    }

    public static int getSpaceAfter(AttributeSet a) {
        return getInt(a, SPACE_AFTER, 0);
    }

    public static void setLevel(MutableAttributeSet a, int level) {
        a.addAttribute(LEVEL, Integer.valueOf(level));
    }

    /**
     * Gets the indent level, 0 when none is set.
     */
    public static int getLevel(AttributeSet a) {
        return getInt(a, LEVEL, 0);
    }

    public static void setRightToLeft(MutableAttributeSet a, boolean b) {
        a.addAttribute(RIGHT_TO_LEFT, Boolean.valueOf(b));
    }

    public static boolean isRightToLeft(AttributeSet a) {
        return getBoolean(a, RIGHT_TO_LEFT);
    }

    public static void setBulletUsed(MutableAttributeSet a, boolean b) {
        a.addAttribute(BULLET_USED, Boolean.valueOf(b));
    }

    public static boolean isBulletUsed(AttributeSet a) {
        return getBoolean(a, BULLET_USED);
    }

    public static void setBulletChar(MutableAttributeSet a, char c) {
        a.addAttribute(BULLET_CHAR, Character.valueOf(c));
    }

    /**
     * Gets the bullet character, a bullet point when none is set.
     */
    public static char getBulletChar(AttributeSet a) {
        Object value = a.getAttribute(BULLET_CHAR);
        return value instanceof Character ? ((Character) value).charValue() : '\u2022';
    }

    public static void setBulletColorUsed(MutableAttributeSet a, boolean b) {
        a.addAttribute(BULLET_COLOR_USED, Boolean.valueOf(b));
    }

    public static boolean isBulletColorUsed(AttributeSet a) {
        return getBoolean(a, BULLET_COLOR_USED);
    }

    /**
     * Sets the bullet colour from an RGB value.
     */
    public static void setBulletColor(MutableAttributeSet a, int rgb) {
        a.addAttribute(BULLET_COLOR, new DrawingColor(new Color(rgb)));
    }

    public static DrawingColor getBulletColor(AttributeSet a) {
        return (DrawingColor) a.getAttribute(BULLET_COLOR);
    }

    public static void setBulletSizeUsed(MutableAttributeSet a, boolean b) {
        a.addAttribute(BULLET_SIZE_USED, Boolean.valueOf(b));
    }

    public static boolean isBulletSizeUsed(AttributeSet a) {
        return getBoolean(a, BULLET_SIZE_USED);
    }

    public static void setBulletSize(MutableAttributeSet a, int percent) {
        a.addAttribute(BULLET_SIZE, Integer.valueOf(percent));
    }

    public static int getBulletSize(AttributeSet a) {
        return getInt(a, BULLET_SIZE, 100);
    }

    public static void setBulletFontUsed(MutableAttributeSet a, boolean b) {
        a.addAttribute(BULLET_FONT_USED, Boolean.valueOf(b));
    }

    public static boolean isBulletFontUsed(AttributeSet a) {
        return getBoolean(a, BULLET_FONT_USED);
    }

    public static void setBulletFont(MutableAttributeSet a, int font) {
        a.addAttribute(BULLET_FONT, Integer.valueOf(font));
    }

    public static int getBulletFont(AttributeSet a) {
        return getInt(a, BULLET_FONT, -1);
    }

    public static void setAutoNumbered(MutableAttributeSet a, boolean b) {
        a.addAttribute(AUTO_NUMBERED, Boolean.valueOf(b));
    }

    public static boolean isAutoNumbered(AttributeSet a) {
        return getBoolean(a, AUTO_NUMBERED);
    }

    /**
     * Sets the numbering scheme (the codes of the reader's getAutoNumberType).
     */
    public static void setAutoNumberType(MutableAttributeSet a, int type) {
        a.addAttribute(AUTO_NUMBER_TYPE, Integer.valueOf(type));
    }

    public static int getAutoNumberType(AttributeSet a) {
        return getInt(a, AUTO_NUMBER_TYPE, 196609);
    }

    public static void setAutoNumberStart(MutableAttributeSet a, int start) {
        a.addAttribute(AUTO_NUMBER_START, Integer.valueOf(start));
    }

    public static int getAutoNumberStart(AttributeSet a) {
        return getInt(a, AUTO_NUMBER_START, 1);
    }

    public static void setPictureBullet(MutableAttributeSet a, boolean b) {
        a.addAttribute(PICTURE_BULLET, Boolean.valueOf(b));
    }

    public static boolean isPictureBullet(AttributeSet a) {
        return getBoolean(a, PICTURE_BULLET);
    }

    /**
     * Sets the index of the bullet's picture in the document's image cache.
     */
    public static void setPictureBulletIndex(MutableAttributeSet a, int index) {
        a.addAttribute(PICTURE_BULLET_INDEX, Integer.valueOf(index));
    }

    public static void setPpt2007(MutableAttributeSet a, boolean b) {
        a.addAttribute(PPT2007, Boolean.valueOf(b));
    }
}
