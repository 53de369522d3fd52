package com.tf.showviewer.text;

import com.tf.drawing.DrawingColor;

/**
 * Reads the formatting of a run or a paragraph of a styled document, as the run shows it (its own
 * attributes, then its paragraph's).
 */
public final class TextRunUtil {

    private TextRunUtil() {
    }

    private static AttributeSet attrs(TextRange range) {
        TextRange paragraph = ((StyledTextDocument) range.getDocument()).getParagraphElement(range.getStartOffset());
        return range == paragraph ? paragraph.getAttributes()
                : TextStyleUtils.inherit(range.getAttributes(), paragraph.getAttributes());
    }

    public static boolean hasBullet(TextRange para) {
        return TextStyleConstants.isBulletUsed(attrs(para));
    }

    public static int getAlign(TextRange para) {
        return TextStyleConstants.getAlignment(attrs(para));
    }

    public static int getLineSpacing(TextRange para) {
        return TextStyleConstants.getLineSpacing(attrs(para));
    }

    public static int getSpaceAbove(TextRange para) {
        return TextStyleConstants.getSpaceBefore(attrs(para));
    }

    public static int getSpaceBelow(TextRange para) {
        return TextStyleConstants.getSpaceAfter(attrs(para));
    }

    public static int getParagraphLevel(TextRange para) {
        return TextStyleConstants.getLevel(attrs(para));
    }

    /**
     * Gets the indent level of the paragraph the run is in.
     */
    public static int getLevel(TextRange run) {
        return TextStyleConstants.getLevel(attrs(run));
    }

    public static boolean isBold(TextRange run) {
        return TextStyleConstants.isBold(attrs(run));
    }

    public static boolean isItalic(TextRange run) {
        return TextStyleConstants.isItalic(attrs(run));
    }

    public static boolean isUnderline(TextRange run) {
        return TextStyleConstants.isUnderline(attrs(run));
    }

    public static boolean isShadow(TextRange run) {
        return TextStyleConstants.isShadow(attrs(run));
    }

    public static boolean isEmboss(TextRange run) {
        return TextStyleConstants.isEmboss(attrs(run));
    }

    public static int getFontIndexAsia(TextRange run) {
        return TextStyleConstants.getEastAsianFont(attrs(run));
    }

    public static int getFontIndexLatin(TextRange run) {
        return TextStyleConstants.getLatinFont(attrs(run));
    }

    public static int getFontIndexCs(TextRange run) {
        return TextStyleConstants.getComplexScriptFont(attrs(run));
    }

    /**
     * Gets the font number of the run's text (its Latin font), for {@link FontNameTable}.
     */
    public static int getFontId(TextRange run) {
        return TextStyleConstants.getLatinFont(attrs(run));
    }

    public static int getFontIndex(TextRange run) {
        return TextStyleConstants.getLatinFont(attrs(run));
    }

    /**
     * Gets the font size in points, with its delta.
     */
    public static int getFontSize(TextRange run) {
        AttributeSet a = attrs(run);
        return TextStyleConstants.getFontSize(a) + TextStyleConstants.getFontSizeDelta(a);
    }

    /**
     * Gets the superscript (positive) or subscript (negative) offset.
     */
    public static int getOffset(TextRange run) {
        return TextStyleConstants.getBaselineOffset(attrs(run));
    }

    public static DrawingColor getFontColor(TextRange run) {
        return TextStyleConstants.getColor(attrs(run));
    }

    public static boolean isChangeVerticalTextNumber(TextRange run) {
        return TextStyleConstants.isVerticalNumbers(attrs(run));
    }
}
