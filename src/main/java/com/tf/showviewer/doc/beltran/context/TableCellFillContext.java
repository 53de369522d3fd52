/*
 * Holds the fill settings of a table cell: a fill style, foreground and background colors,
 * opacity, a color index, an optional effect context and an image item name. Unset opacity and
 * color index stay null and are reported through defaults by their getters. equals checks every
 * field in a null-aware way, and copy builds a new context that gets its own effect context while
 * sharing the other references.
 */
package com.tf.showviewer.doc.beltran.context;

import com.tf.drawing.DrawingColor;

public class TableCellFillContext {

    private TableFillType fillStyle;
    
    private DrawingColor foreground;
    
    private DrawingColor background;
    
    /**
     * Null means never set, and getOpacity then reports 255; no setter can put it back to null.
     */
    private Integer opacity;
    
    /**
     * Null means never set, and getColorIndex then reports -1.
     */
    private Integer colorIndex;
    
    private TableEffectContext effects;

    /** The name of the picture of a picture, pattern or texture fill. */
    private String imageItemName;
    
    public TableCellFillContext() {
        // A new context starts with the table style fill rather than null, so copy, which calls
        // fillStyle.name(), works on it as built.
        fillStyle = TableFillType.TableStyleFill;
    }
    
    public TableFillType getFillStyle() {
        return fillStyle;
    }

    public void setFillStyle(TableFillType fillStyle) {
        this.fillStyle = fillStyle;
    }

    public DrawingColor getForeground() {
        return foreground;
    }

    public void setForeground(DrawingColor foreground) {
        this.foreground = foreground;
    }

    public DrawingColor getBackground() {
        return background;
    }

    public void setBackground(DrawingColor background) {
        this.background = background;
    }

    public int getOpacity() {
        // Example: a fresh context returns 255; after setOpacity(128) it returns 128.
        return opacity == null ? 255 : opacity.intValue();
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }
    
    public int getColorIndex() {
        return colorIndex == null ? -1 : colorIndex.intValue();
    }
    
    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public String getImageItemName() {
        return imageItemName;
    }

    public void setImageItemName(String imageItemName) {
        this.imageItemName = imageItemName;
    }

    public TableEffectContext getEffects() {
        return effects;
    }

    public void setEffects(TableEffectContext effects) {
        this.effects = effects;
    }
    
    /**
     * For each field, both sides must be null or both non-null, and then equals must hold. The raw
     * boxed fields are compared, so an unset opacity and an opacity set to 255 make two contexts
     * unequal, even though getOpacity returns 255 for both.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof TableCellFillContext)) {
            return false;
        }
        TableCellFillContext other = (TableCellFillContext) obj;
        if((this.fillStyle == null && other.fillStyle != null) || (this.fillStyle != null && other.fillStyle == null)) {
            return false;
        }
        if(this.fillStyle != null && !this.fillStyle.equals(other.fillStyle)) {
            return false;
        }
        if((this.foreground == null && other.foreground != null) || (this.foreground != null && other.foreground == null)) {
            return false;
        }
        if(this.foreground != null && !this.foreground.equals(other.foreground)) {
            return false;
        }
        if((this.background == null && other.background != null) || (this.background != null && other.background == null)) {
            return false;
        }
        if(this.background != null && !this.background.equals(other.background)) {
            return false;
        }
        if((this.opacity == null && other.opacity != null) || (this.opacity != null && other.opacity == null)) {
            return false;
        }
        if(this.opacity != null && !this.opacity.equals(other.opacity)) {
            return false;
        }
        if((this.colorIndex == null && other.colorIndex != null) || (this.colorIndex != null && other.colorIndex == null)) {
            return false;
        }
        if(this.colorIndex != null && !this.colorIndex.equals(other.colorIndex)) {
            return false;
        }
        if((this.effects == null && other.effects != null) || (this.effects != null && other.effects == null)) {
            return false;
        }
        // This delegates to TableEffectContext.equals, which compares its fields by reference.
        if(this.effects != null && !this.effects.equals(other.effects)) {
            return false;
        }
        if((this.imageItemName == null && other.imageItemName != null) || (this.imageItemName != null && other.imageItemName == null)) {
            return false;
        }
        if(this.imageItemName != null && !this.imageItemName.equals(other.imageItemName)) {
            return false;
        }
        return true;
    }
    
    public TableCellFillContext copy() {
        TableCellFillContext copied = new TableCellFillContext();
        // Rebuilds the enum constant from its name, so fillStyle must be non-null here or name()
        // throws a NullPointerException.
        copied.fillStyle = TableFillType.valueOf(fillStyle.name());
        // The two colors are shared with this context, not cloned, so changing a DrawingColor in
        // place affects both contexts.
        copied.foreground = foreground;
        copied.background = background;
        copied.opacity = opacity;
        copied.colorIndex = colorIndex;
        copied.imageItemName = imageItemName;
        if(effects != null) {
            // Effects get their own TableEffectContext, but that copy still shares its gradient
            // stops and gradient fill.
            copied.effects = effects.copy();
        }
        return copied;
    }
}
