package com.tf.showviewer;

import com.tf.drawing.DrawingContext;
import com.tf.drawing.TrackerView;
import com.tf.showviewer.slideview.SlideShapeViewFactory;
import com.tf.showviewer.slideview.SlideView;

/**
 * A ShowViewer version of the slide shape view factory. Tracker related feature is disabled.
 *
 */
class ShowViewerSlideView extends SlideShapeViewFactory {
    final ShowViewer viewer;

    ShowViewerSlideView(ShowViewer viewer, SlideView view) {
        super(view);
        this.viewer = viewer;
    }

    // disable mouse tracker related features
    @Override
    public TrackerView createTrackerView(DrawingContext canvasText) {
        // Returning null means no tracker view is created for the filtered slide views this
        // factory serves.
        return null;
    }
}
