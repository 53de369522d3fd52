// Stand-in for the outside drawing library: a colour as a shape's formats hold it.
package com.tf.drawing;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Either a plain colour (type TYPE_RGB, value 0xAARRGGBB) or a colour of the sheet's colour
 * scheme (type TYPE_SCHEME, value a SchemeColor index), resolved when a shape is painted; then
 * the colour operations (see ColorOperations) are applied in the order they were added.
 */
public class DrawingColor {
    public static final int TYPE_RGB = 0;
    public static final int TYPE_SCHEME = 8;

    private int type;
    private int value;
    private List<UnaryOperator<Color>> operations = new ArrayList<UnaryOperator<Color>>();

    /** Black. */
    public DrawingColor() {
        this(0);
    }

    public DrawingColor(Color color) {
        this(color.getRGB());
    }

    /** A plain colour from 0xRRGGBB (opaque) or 0xAARRGGBB. */
    public DrawingColor(int rgb) {
        this.type = TYPE_RGB;
        this.value = (rgb & 0xFF000000) == 0 ? rgb | 0xFF000000 : rgb;
    }

    public DrawingColor(DrawingColor other) {
        this.type = other.type;
        this.value = other.value;
        this.operations.addAll(other.operations);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /** Adds a colour operation (hueMod, lumMod, tint, ...) applied after this colour is resolved. */
    public void addOperation(UnaryOperator<Color> operation) {
        operations.add(operation);
    }

    /** The colour for a shape: scheme colours come from the shape's sheet (black without one). */
    public Color toColor(Shape2 shape) {
        Color color = resolve(shape);
        for (UnaryOperator<Color> operation : operations) {
            color = operation.apply(color);
        }
        return color;
    }

    private Color resolve(Shape2 shape) {
        if (type == TYPE_SCHEME) {
            SchemeColor name = SchemeColor.fromIndex(value);
            Sheet sheet = shape == null ? null : shape.getSheet();
            ColorScheme scheme = sheet == null ? null : sheet.getColorScheme();
            DrawingColor color = scheme == null || name == null ? null : scheme.getColor(name);
            if (color == null) {
                color = new ColorScheme().getColor(name == null ? SchemeColor.dk1 : name);
            }
            return color == null ? Color.black : color.toColor(shape);
        }
        return new Color(value, true);
    }

    /** The colour for a shape with the given alpha (0..255). */
    public Color toColor(Shape2 shape, int alpha) {
        Color color = toColor(shape);
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DrawingColor && ((DrawingColor) obj).type == type
                && ((DrawingColor) obj).value == value && ((DrawingColor) obj).operations.equals(operations);
    }

    @Override
    public int hashCode() {
        return type * 31 + value;
    }

    @Override
    public String toString() {
        return type == TYPE_SCHEME ? "scheme:" + SchemeColor.fromIndex(value) : String.format("#%08X", value);
    }
}
