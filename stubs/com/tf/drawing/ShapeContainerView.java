// Stand-in for the outside drawing library: a view of a shape container and its shape views.
package com.tf.drawing;

/**
 * The view of a container (a sheet or a group): it holds one view per shape.
 */
public interface ShapeContainerView extends ViewContext {

    ShapeContainer getShapeModel();

    /** The existing view of the shape, or null. */
    DrawingContext getShapeView(Shape2 shape);

    DrawingContext getOrCreateShapeView(Shape2 shape);

    ShapeViewFactory getShapeViewFactory();
}
