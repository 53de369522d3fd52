// Stand-in for the outside drawing library: the model shape properties (spPr) are read into.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ShapePropertiesContext;

/**
 * Shape properties: complete once their element has ended.
 */
public class ShapePropertiesModel {
    private final ShapePropertiesContext context = new ShapePropertiesContext();

    public ShapePropertiesContext getContext() {
        return context;
    }
}
