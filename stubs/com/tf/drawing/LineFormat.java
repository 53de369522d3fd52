// Stand-in for the outside drawing library: the outline of a shape.
package com.tf.drawing;

/**
 * The outline of a shape: colour, width in points, dash style (see LineStroke), compound type
 * (see StrokeFactory) and line style (LINE_NONE for no line).
 */
public class LineFormat {
    public static final int LINE_NONE = -1;

    private boolean visible = true;
    private int lineStyle;
    private DrawingColor color = new DrawingColor(0);
    private double width = 0.75;
    private int dashStyle;
    private int compoundType;
    private LineStroke lineStroke;

    /** Whether a line is drawn: visible and of a line style other than LINE_NONE. */
    public boolean isVisible() {
        return visible && lineStyle != LINE_NONE;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public DrawingColor getColor() {
        return color;
    }

    public void setColor(DrawingColor color) {
        this.color = color;
    }

    /** The width in points. */
    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public int getDashStyle() {
        return dashStyle;
    }

    public void setDashStyle(int dashStyle) {
        this.dashStyle = dashStyle;
    }

    public int getCompoundType() {
        return compoundType;
    }

    public void setCompoundType(int compoundType) {
        this.compoundType = compoundType;
    }

    /** A stroke set for this line by its reader, or null to stroke by width and dash style. */
    public LineStroke getLineStroke() {
        return lineStroke;
    }

    public void setLineStroke(LineStroke lineStroke) {
        this.lineStroke = lineStroke;
    }
}
