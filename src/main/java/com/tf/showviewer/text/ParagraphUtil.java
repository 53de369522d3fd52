package com.tf.showviewer.text;

/**
 * The paragraph attributes of the outline: each paragraph belongs to a slide (its outline level,
 * the slide's index) and is of a kind (0 the slide's title, 1 its body text); the first paragraph
 * of a slide starts a new item.
 */
public final class ParagraphUtil {

    /** Marks the paragraph that starts a new outline item (a slide). */
    public static final ParagraphAttribute ITEM_START_KEY = new ParagraphAttribute("itemStart");

    private static final ParagraphAttribute OUTLINE_LEVEL = new ParagraphAttribute("outlineLevel");
    private static final ParagraphAttribute KIND = new ParagraphAttribute("outlineKind");
    private static final ParagraphAttribute RESTART_NUMBERING = new ParagraphAttribute("restartNumbering");

    private ParagraphUtil() {
    }

    private static int getInt(AttributeSet a, Object key, int defaultValue) {
        Object value = a.getAttribute(key);
        return value instanceof Integer ? ((Integer) value).intValue() : defaultValue;
    }

    /**
     * Gets the outline level (the index of the slide the paragraph belongs to), -1 when not set.
     */
    public static int getLevel(AttributeSet a) {
        return getInt(a, OUTLINE_LEVEL, -1);
    }

    public static void setLevel(MutableAttributeSet a, int level) {
        a.addAttribute(OUTLINE_LEVEL, Integer.valueOf(level));
    }

    /**
     * Gets the kind of the paragraph: 0 a title, 1 body text; -1 when not set.
     */
    public static int getKind(AttributeSet a) {
        return getInt(a, KIND, -1);
    }

    public static void setKind(MutableAttributeSet a, int kind) {
        a.addAttribute(KIND, Integer.valueOf(kind));
    }

    /**
     * Sets the paragraph's first-line indent (1/1440 inch).
     */
    public static void setIndent(MutableAttributeSet a, int indent) {
        TextStyleConstants.setIndent(a, indent);
    }

    public static boolean areBulletsEnabled(AttributeSet a) {
        return TextStyleConstants.isBulletUsed(a);
    }

    public static void setBulletsEnabled(MutableAttributeSet a, boolean enabled) {
        TextStyleConstants.setBulletUsed(a, enabled);
    }

    public static boolean isRestartNumbering(AttributeSet a) {
        Object value = a.getAttribute(RESTART_NUMBERING);
        return value instanceof Boolean && ((Boolean) value).booleanValue();
    }

    public static void setRestartNumbering(MutableAttributeSet a, boolean restart) {
        a.addAttribute(RESTART_NUMBERING, Boolean.valueOf(restart));
    }

    /**
     * Gets the numbering scheme of the paragraph's bullets.
     */
    public static int getNumberingStyle(AttributeSet a) {
        return TextStyleConstants.getAutoNumberType(a);
    }

    public static void setNumberingStyle(MutableAttributeSet a, int style) {
        TextStyleConstants.setAutoNumberType(a, style);
    }

    /**
     * Tests whether the paragraph starts a new outline item.
     */
    public static boolean startsNewItem(AttributeSet a) {
        return Boolean.TRUE.equals(a.getAttribute(ITEM_START_KEY));
    }

    /**
     * Marks the paragraph as the start of a new outline item.
     */
    public static void setItemStart(MutableAttributeSet a, boolean start) {
        a.addAttribute(ITEM_START_KEY, Boolean.valueOf(start));
    }
}
