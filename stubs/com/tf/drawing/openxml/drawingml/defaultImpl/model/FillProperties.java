// Stand-in for the outside drawing library: the fill of text (the fill choice inside a:rPr).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * A fill choice: its value is a {@link SolidFill}, a {@link GradientFill} or, for a:noFill, null.
 */
public class FillProperties extends ValueHolder<Object> {
    public FillProperties(Object fill) {
        super(fill);
    }
}
