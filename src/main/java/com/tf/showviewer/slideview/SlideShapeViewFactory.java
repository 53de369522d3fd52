package com.tf.showviewer.slideview;

import com.tf.drawing.DrawingContext;
import com.tf.drawing.GroupShapeView;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeGroup;
import com.tf.drawing.ShapeView;
import com.tf.drawing.ShapeViewFactory;
import com.tf.drawing.TrackerView;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.slideview.beltranview.BeltranTableView;

/**
 * Makes the views of the shapes of a slide view: a table view for a table, a group view for a
 * group, a plain shape view for any other shape.
 */
public class SlideShapeViewFactory implements ShapeViewFactory {

    private final SlideView slideView;

    public SlideShapeViewFactory(SlideView slideView) {
        this.slideView = slideView;
    }

    public DrawingContext createShapeView(Shape2 shape) {
        if (shape instanceof Beltran) {
            return new BeltranTableView((Beltran) shape, slideView);
        }
        if (shape instanceof ShapeGroup) {
            return new GroupShapeView((ShapeGroup) shape, slideView);
        }
        return new ShapeView(shape, slideView);
    }

    /**
     * Slide views show no trackers.
     */
    public TrackerView createTrackerView(DrawingContext canvas) {
        return null;
    }
}
