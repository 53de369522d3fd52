package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.IShapeList;
import com.tf.showviewer.doc.Slide;

/**
 * Gives the placeholder shapes that new shapes of a slide are modelled on.
 */
public interface ShapeModelSource {

    /**
     * Returns the shapes of the slide (a layout) that new shapes can copy.
     */
    default IShapeList getModels(Slide slide) {
        return slide.getShapeList();
    }
}
