// Stand-in for the outside drawing library: what a shape view needs from where it is shown.
package com.tf.drawing;

import java.awt.Point;
import java.awt.geom.Rectangle2D;

/**
 * Converts model units (1/1440 inch) to device units at the view's zoom, for the shape views
 * shown in it.
 */
public interface ViewContext {

    /** The device rectangle of an anchor (a ChildAnchor, resolved on its own). */
    Rectangle2D getDeviceBounds2D(ShapeAnchor modelBounds);

    /** The device rectangle of a shape, through the groups it is in. */
    Rectangle2D getShapeBounds2D(Shape2 shape);

    Point toModelPoint(Point devicePoint);

    /** The zoom in percent. */
    int getZoomFactor();

    /** Device pixels per inch. */
    int getResolution();

    boolean isDrawable(Shape2 shape);

    /** The text offset at a model point in the text shown there, -1 when there is none. */
    int getHitText(Point location);
}
