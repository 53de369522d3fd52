// Stand-in for the outside drawing library: makes the views of shapes.
package com.tf.drawing;

/**
 * Makes the view of each shape of a container view.
 */
public interface ShapeViewFactory {

    DrawingContext createShapeView(Shape2 shape);

    /** The overlay that shows selection trackers over the canvas, or null for none. */
    TrackerView createTrackerView(DrawingContext canvas);
}
