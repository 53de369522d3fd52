// Stand-in for the outside drawing library: the result of a mouse hit test on a view.
package com.tf.drawing;

import java.awt.event.MouseEvent;

/**
 * Which view was hit, with a view-specific code (-1 for none), and the event.
 */
public class HitResult {
    private final ShapeView view;
    private final int code;
    private final MouseEvent event;

    public HitResult(ShapeView view, int code, MouseEvent event) {
        this.view = view;
        this.code = code;
        this.event = event;
    }

    public ShapeView getView() {
        return view;
    }

    public int getCode() {
        return code;
    }
}
