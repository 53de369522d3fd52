/*
 * Describes one table border line: an explicit width, dash and compound styles, a color held as an
 * untyped object, a theme line style index (colorIndex) and a source stroke. resolveWidth and
 * resolveColor turn it into drawable values. They prefer explicit settings, fall back to the theme
 * line style that colorIndex selects on the owning slide, and end at fixed defaults (width 1.0,
 * black). Setting an explicit width or dash style clears colorIndex, which detaches the line from
 * the theme style.
 */
package com.tf.showviewer.doc.beltran.context;

import com.tf.drawing.DrawingColor;
import com.tf.drawing.LineStroke;
import com.tf.drawing.SchemeColor;
import com.tf.drawing.Shape2;
import com.tf.drawing.openxml.drawingml.defaultImpl.ColorChoice;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LineStyleContext;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.simpletype.STCompoundLine;
import com.tf.showviewer.doc.beltran.simpletype.STPresetLineDashVal;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.util.ThemeUtils;

import java.awt.Color;

public class TableLineContext {

    /**
     * Index of a line style in the slide's theme; null means no theme style is used for width or
     * color.
     */
    private Integer colorIndex = null;

    private Double width;

    private STPresetLineDashVal dashStyle = STPresetLineDashVal.Solid;
    
    private STCompoundLine compoundStyle = STCompoundLine.SingleLine;
    
    /**
     * Untyped: resolveColor converts SchemeColor and DrawingColor values, and copy also handles
     * String and ColorChoice.
     */
    private Object color = null;

    /** The stroke of the drawing line this context was made from, or null. */
    private LineStroke lineStroke;

    public TableLineContext() {
        width = null;
    }

    /**
     * The lookup order is the explicit width, then the theme line style's width when both shape2
     * and colorIndex are non-null, and otherwise 1.0. Example: with width unset, colorIndex 2 and
     * a theme style width of 3.0 the result is 3.0; a null theme width gives 1.0.
     */
    public double resolveWidth(Shape2 shape2) {
        double ret = 1.0;
        if (width != null) {
            ret = width.doubleValue();
        } else if (shape2 != null) {
            if (colorIndex != null) {
                // shape2's container must be a Slide, because the theme lookup needs both its
                // document and the slide itself.
                Slide srcSlide = (Slide) shape2.getContainer();
                Double dwidth = ThemeUtils.getLineStyle((ShowDocument) srcSlide
                        .getDocument(), srcSlide, colorIndex.intValue()).getWidth();
                if (dwidth != null) {
                    ret = dwidth.doubleValue();
                }
            }
        }
        return ret;
    }

    public void setWidth(double width_twips) {
        this.width = new Double(width_twips);
        // An explicit width detaches the line from its theme style, so resolveColor no longer
        // falls back to that style's color.
        this.colorIndex = null;
    }

    public STPresetLineDashVal getDashStyle() {
        return dashStyle;
    }

    public void setDashStyle(STPresetLineDashVal dashStyle) {
        this.dashStyle = dashStyle;
        // Like setWidth, this drops colorIndex; setCompoundStyle does not.
        this.colorIndex = null;
    }
    
    public STCompoundLine getCompoundStyle() {
        return this.compoundStyle;
    }
    
    public void setCompoundStyle(STCompoundLine compoundStyle) {
        this.compoundStyle = compoundStyle;
    }

    /**
     * Works in three stages: the explicit color, then the theme line style color for colorIndex,
     * then black. srcBeltran must be non-null and its container a Slide whenever color or
     * colorIndex is set.
     */
    public Color resolveColor(Beltran srcBeltran) {
        Color ret = null, color = null;
        if (this.color != null) {
            if (this.color instanceof SchemeColor) {
                Slide srcSlide = (Slide) srcBeltran.getContainer();
                // A scheme color is first mapped through the slide's color map and then looked up
                // in the slide's color scheme.
                SchemeColor cColor = srcSlide.getColorMap().map((SchemeColor) this.color);
                color = srcSlide.getColorScheme().getColor(cColor).toColor(srcBeltran);
            } else if (this.color instanceof DrawingColor) {
                color = ((DrawingColor) this.color).toColor(srcBeltran);
            }
        }

        if (color != null) {
            ret = color;
        }

        // fall back to the theme line style referenced by colorIndex
        if (color == null) {
            if (colorIndex != null) {
                Slide srcSlide = (Slide) srcBeltran.getContainer();
                LineStyleContext lineStyle = ThemeUtils.getLineStyle((ShowDocument) srcSlide
                        .getDocument(), srcSlide, colorIndex.intValue());
                ColorChoice cColor = lineStyle.getColor();
                if (cColor != null) {
                    int alpha = 255;
                    if (lineStyle.getAlpha() != null) {
                        // The style's alpha is a fraction scaled to 0 to 255 and truncated; for
                        // example, 0.5 gives 127.
                        alpha = (int) (lineStyle.getAlpha() * 255.0);
                    }
                    color = cColor.toColor(srcBeltran, alpha);
                }

                if (color != null) {
                    ret = color;
                }
            }
        }
        if (ret == null) {
            ret = Color.BLACK; // black when no color could be resolved
        }
        return ret;
    }

    public Object getColor() {
        return color;
    }

    public void setColor(Object color) {
        this.color = color;
    }

    public LineStroke getLineStroke() {
        return lineStroke;
    }

    public void setLineStroke(LineStroke lineStroke) {
        this.lineStroke = lineStroke;
    }

    public Integer getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(Integer colorIndex) {
        this.colorIndex = colorIndex;
    }

    /**
     * Lists only width, dash style and color.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<TableLineContext");
        sb.append(" width=\"").append(width);
        sb.append("\" presetLineDashValue=\"").append(dashStyle);
        sb.append("\" firstColor=\"").append(color).append("\">");

        sb.append("\n</TableLineContext>");
        return sb.toString();
    }

    /**
     * The copy keeps width, dash style, compound style, theme line style and color. dashStyle must
     * be non-null, so a context after reset() cannot be copied.
     */
    public TableLineContext copy() {
        TableLineContext copied = new TableLineContext();
        copied.width = width == null ? null : new Double(width.doubleValue());
        copied.dashStyle = STPresetLineDashVal.getValue(dashStyle.getValue());
        copied.compoundStyle = compoundStyle;
        copied.colorIndex = colorIndex;
        // Scheme colors are shared; strings, ColorChoice and DrawingColor values are duplicated. A
        // color of any other type is left null in the copy, and lineStroke is not carried over.
        if (color instanceof SchemeColor) {
            copied.color = color;
        } else if (color instanceof String) {
            copied.color = new String(color.toString());
        } else if (color instanceof ColorChoice) {
            copied.color = ((ColorChoice) color).copy(); 
        } else if (color instanceof DrawingColor) {
            copied.color = new DrawingColor((DrawingColor) color);
        }
        return copied;
    }
    
    /**
     * Compares colorIndex, color, dashStyle and width, each after a both-null-or-both-set check.
     * compoundStyle and lineStroke are not compared, so lines that differ only there are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof TableLineContext)) {
            return false;
        }
        TableLineContext other = (TableLineContext) obj;
        
        if(!((colorIndex == null && other.colorIndex == null) || (colorIndex != null && other.colorIndex != null))) {
            return false;
        }
        if(colorIndex != null && !colorIndex.equals(other.colorIndex)) {
            return false;
        }
        if(!((color == null && other.color == null) || (color != null && other.color != null))) {
            return false;
        }
        if(color != null && !color.equals(other.color)) {
            return false;
        }
        if(!((dashStyle == null && other.dashStyle == null) || (dashStyle != null && other.dashStyle != null))) {
            return false;
        }
        if(dashStyle != null && !dashStyle.equals(other.dashStyle)) {
            return false;
        }
        if(!((width == null && other.width == null) || (width != null && other.width != null))) {
            return false;
        }
        if(width != null && !width.equals(other.width)) {
            return false;
        }
        return true;
    }
    
    /**
     * Clears everything except lineStroke, so afterwards resolveWidth returns 1.0 and resolveColor
     * returns black.
     */
    public void reset() {
        colorIndex = null;
        width = null;
        dashStyle = null;
        compoundStyle = null;
        color = null;
    }

}
