// Stand-in for the outside drawing library: the properties of a paragraph (a:pPr, a:defPPr, a:lvl1pPr .. a:lvl9pPr).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.simpletypes.TextAlignType;
import com.tf.drawing.openxml.drawingml.simpletypes.TextCoordinate;
import com.tf.drawing.openxml.drawingml.simpletypes.TextIndentLevel;
import java.util.List;

/**
 * The properties of a paragraph. Each one is null when the element does not set it, so that it is
 * inherited from the list styles. Lengths are in EMU.
 */
public class ParagraphProperties {
    private TextAlignType alignment;
    private TextCoordinate defaultTabSize;
    private List<TabStopItem> tabStopList;
    private ValueHolder<TextCoordinate> leftMargin;
    private ValueHolder<TextCoordinate> indent;
    private TextSpacing lineSpacing;
    private TextSpacing spaceBefore;
    private TextSpacing spaceAfter;
    private TextIndentLevel level;
    private ValueHolder<Object> bulletColor;
    private ValueHolder<Object> bulletSize;
    private ValueHolder<Object> bulletFont;
    private ValueHolder<Object> bullet;
    private Boolean rightToLeft;
    private RunProperties defaultRunProperties;

    public TextAlignType getAlignment() {
        return alignment;
    }

    public void setAlignment(TextAlignType alignment) {
        this.alignment = alignment;
    }

    public TextCoordinate getDefaultTabSize() {
        return defaultTabSize;
    }

    public void setDefaultTabSize(TextCoordinate defaultTabSize) {
        this.defaultTabSize = defaultTabSize;
    }

    /** The tab stops in document order (a:tabLst). */
    public List<TabStopItem> getTabStopList() {
        return tabStopList;
    }

    public void setTabStopList(List<TabStopItem> tabStopList) {
        this.tabStopList = tabStopList;
    }

    /** The marL attribute. */
    public ValueHolder<TextCoordinate> getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(ValueHolder<TextCoordinate> leftMargin) {
        this.leftMargin = leftMargin;
    }

    /** The indent attribute (of the first line). */
    public ValueHolder<TextCoordinate> getIndent() {
        return indent;
    }

    public void setIndent(ValueHolder<TextCoordinate> indent) {
        this.indent = indent;
    }

    public TextSpacing getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(TextSpacing lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public TextSpacing getSpaceBefore() {
        return spaceBefore;
    }

    public void setSpaceBefore(TextSpacing spaceBefore) {
        this.spaceBefore = spaceBefore;
    }

    public TextSpacing getSpaceAfter() {
        return spaceAfter;
    }

    public void setSpaceAfter(TextSpacing spaceAfter) {
        this.spaceAfter = spaceAfter;
    }

    public TextIndentLevel getLevel() {
        return level;
    }

    public void setLevel(TextIndentLevel level) {
        this.level = level;
    }

    /** A BulletColorFollowText or a BulletColor. */
    public ValueHolder<Object> getBulletColor() {
        return bulletColor;
    }

    public void setBulletColor(ValueHolder<Object> bulletColor) {
        this.bulletColor = bulletColor;
    }

    /** A BulletSizeFollowText, BulletSizePercent or BulletSizePoints. */
    public ValueHolder<Object> getBulletSize() {
        return bulletSize;
    }

    public void setBulletSize(ValueHolder<Object> bulletSize) {
        this.bulletSize = bulletSize;
    }

    /** A BulletFontFollowText or a TextFont. */
    public ValueHolder<Object> getBulletFont() {
        return bulletFont;
    }

    public void setBulletFont(ValueHolder<Object> bulletFont) {
        this.bulletFont = bulletFont;
    }

    /** A BulletNone, AutoNumberBullet, BulletCharacter or BulletPicture. */
    public ValueHolder<Object> getBullet() {
        return bullet;
    }

    public void setBullet(ValueHolder<Object> bullet) {
        this.bullet = bullet;
    }

    public Boolean getRightToLeft() {
        return rightToLeft;
    }

    public void setRightToLeft(Boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    /** The run properties of the level (a:defRPr). */
    public RunProperties getDefaultRunProperties() {
        return defaultRunProperties;
    }

    public void setDefaultRunProperties(RunProperties defaultRunProperties) {
        this.defaultRunProperties = defaultRunProperties;
    }
}
