package com.tf.showviewer.slideview;

import com.tf.drawing.BasicShape;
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
 * group, a plain shape view for any other shape (with its text view when it is in a group).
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
        ShapeView view = new ShapeView(shape, slideView);
        if (shape.getContainer() instanceof ShapeGroup && shape instanceof BasicShape
                && shape.getClientTextbox() != null) {
            // the slide view gives text views only to the shapes it holds itself, not to a group's
            slideView.createTextboxView((BasicShape) shape, view);
        }
        return view;
    }

    /**
     * Slide views show no trackers.
     */
    public TrackerView createTrackerView(DrawingContext canvas) {
        return null;
    }
}
