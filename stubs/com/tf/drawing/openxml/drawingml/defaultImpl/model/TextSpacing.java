// Stand-in for the outside drawing library: a line or paragraph spacing (a:lnSpc, a:spcBef, a:spcAft).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * A spacing choice: its value is a {@link SpacingPercent} or a {@link SpacingPoints}.
 */
public class TextSpacing extends ValueHolder<Object> {
    public TextSpacing(Object spacing) {
        super(spacing);
    }
}
