/*
 * Hook for building per-cell text views for a table shape's view.
 */
package com.tf.showviewer.slideview;

import com.tf.drawing.ShapeView;
import com.tf.drawing.BasicShape;

public interface TableViewCreator {

    void createTableViews(BasicShape shape, ShapeView shapeView);

}
