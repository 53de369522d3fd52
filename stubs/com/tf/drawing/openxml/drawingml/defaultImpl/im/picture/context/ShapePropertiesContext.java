// Stand-in for the outside drawing library: the shape properties of a drawing object (a:spPr, p:spPr, a:grpSpPr, p:bgPr) on their way to the drawing model.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

import com.tf.drawing.LineFormat;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeStyle;

import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.List;

/**
 * Shape properties as read: transform (in EMU, rotation in degrees), preset geometry with its
 * adjust values, fill and line. Each is null or unset when the element leaves it out, so that the
 * style or the placeholder the shape follows decides.
 */
public class ShapePropertiesContext {
    /** Preset geometry names and the drawing shape type codes they map to. */
    private static final List<String> PRESETS = Arrays.asList("rect", "roundRect", "ellipse", "diamond",
            "triangle", "rtTriangle", "parallelogram", "trapezoid", "hexagon", "octagon", "plus", "star5",
            "rightArrow", "homePlate", "cube", "arc", "line", "plaque", "can", "donut", "straightConnector1",
            "bentConnector3", "curvedConnector3", "chevron", "pentagon", "leftArrow", "downArrow", "upArrow",
            "leftRightArrow", "upDownArrow", "heart");
    private static final int[] SHAPE_TYPES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 16, 19, 20, 21,
        22, 23, 32, 34, 38, 55, 56, 66, 67, 68, 69, 70, 74};

    private Rectangle2D.Double bounds;
    private Rectangle2D.Double childBounds;
    private boolean transformed;
    private double rotation;
    private boolean flipH;
    private boolean flipV;
    private String geometry;
    private int[] values;
    private PictureContext fill;
    private LineStyleContext lineContext;
    private Integer themeIndex;
    private ShapeStyle inheritedStyle;

    /** Sets what a:xfrm gives besides bounds: rotation in degrees and flips. */
    public void setTransform(double rotation, boolean flipH, boolean flipV) {
        this.transformed = true;
        this.rotation = rotation;
        this.flipH = flipH;
        this.flipV = flipV;
    }

    /** The position and size (a:off, a:ext) in EMU, or null when the element gives none. */
    public Rectangle2D.Double getBounds() {
        return bounds;
    }

    public void setBounds(Rectangle2D.Double bounds) {
        this.bounds = bounds;
    }

    /** The child space of a group (a:chOff, a:chExt) in EMU, or null. */
    public Rectangle2D.Double getChildBounds() {
        return childBounds;
    }

    public void setChildBounds(Rectangle2D.Double childBounds) {
        this.childBounds = childBounds;
    }

    /** Sets the preset geometry name (prstGeom prst). */
    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    /** The adjust values of the preset geometry (a:avLst) in the order written, or null. */
    public void setValues(int[] values) {
        this.values = values;
    }

    /** The fill, or null when the element gives none. */
    public PictureContext getFill() {
        return fill;
    }

    public void setFill(PictureContext fill) {
        this.fill = fill;
    }

    /** The line (a:ln), or null when the element gives none. */
    public LineStyleContext getLineContext() {
        return lineContext;
    }

    public void setLineContext(LineStyleContext lineContext) {
        this.lineContext = lineContext;
    }

    /** The index of the theme style of the shape, or null. */
    public Integer getThemeIndex() {
        return themeIndex;
    }

    public void setThemeIndex(Integer themeIndex) {
        this.themeIndex = themeIndex;
    }

    /** The theme style the shape's formats inherit from. */
    public void setInheritedStyle(ShapeStyle inheritedStyle) {
        this.inheritedStyle = inheritedStyle;
    }

    /**
     * Writes what the element gives onto the shape: geometry, rotation and flips, fill, line (over
     * the shape's current line, so style values it does not override stay) and theme index. The
     * bounds are left to the caller, who knows the group transform.
     */
    public void applyTo(Shape2 shape) {
        if (geometry != null) {
            int index = PRESETS.indexOf(geometry);
            shape.setShapeType(index < 0 ? 0 : SHAPE_TYPES[index]);
        }
        if (transformed) {
            shape.setRotation(rotation);
            shape.setFlipH(flipH);
            shape.setFlipV(flipV);
        }
        if (fill != null) {
            shape.setFillFormat(fill.toFillFormat());
        }
        if (lineContext != null) {
            LineFormat line = shape.getLineFormat();
            lineContext.applyTo(line);
            shape.setLineFormat(line);
        }
        if (themeIndex != null) {
            shape.setThemeIndex(themeIndex.intValue());
        }
    }
}
