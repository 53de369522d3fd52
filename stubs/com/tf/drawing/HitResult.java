// Stand-in for the outside drawing library: the result of a mouse hit test on a view.
package com.tf.drawing;

import java.awt.event.MouseEvent;

/**
 * Which view was hit, with a view-specific code (-1 for none), and the event.
 */
public class HitResult {
    public HitResult(ShapeView view, int code, MouseEvent event) {
    }
}
