// Stand-in for the outside drawing library: rectangular bounds of a shape.
package com.tf.drawing;

import java.awt.Rectangle;

/**
 * A rectangle in model units (1/1440 inch).
 */
public class RectangularBounds implements BoundsHolder, Cloneable {
    protected int x;
    protected int y;
    protected int width;
    protected int height;

    public RectangularBounds(Rectangle r) {
        this(r.x, r.y, r.width, r.height);
    }

    public RectangularBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** A new rectangle with these bounds. */
    public Rectangle getRectangle() {
        return new Rectangle(x, y, width, height);
    }

    public boolean contains(RectangularBounds other) {
        return getRectangle().contains(other.getRectangle());
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RectangularBounds)) {
            return false;
        }
        RectangularBounds other = (RectangularBounds) obj;
        return x == other.x && y == other.y && width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return ((x * 31 + y) * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + x + "," + y + "," + width + "," + height + "]";
    }
}
