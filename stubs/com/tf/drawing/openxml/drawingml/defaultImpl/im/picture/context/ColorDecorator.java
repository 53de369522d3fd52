// Stand-in for the outside drawing library: builds a colour with colour operations (tint, shade, lumMod, ...).
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

import com.tf.drawing.DrawingColor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Puts colour operations onto a base colour: {@link #build()} gives a copy of the base that
 * applies them, in the order they were added, whenever it is resolved.
 */
public class ColorDecorator {
    private DrawingColor color;
    private final List<UnaryOperator<Color>> operations = new ArrayList<>();

    public void setColor(DrawingColor color) {
        this.color = color;
    }

    public void addOperation(UnaryOperator<Color> operation) {
        operations.add(operation);
    }

    public DrawingColor build() {
        DrawingColor result = new DrawingColor(color);
        for (UnaryOperator<Color> operation : operations) {
            result.addOperation(operation);
        }
        return result;
    }
}
