// Stand-in for the outside drawing library: a model that a tag handler completes when its element ends.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model;

/**
 * Handed out before an element is read; holds the element's model once the element has ended.
 */
public class ModelWrapper {
    private Object model;

    /** The model, or null while the element has not ended. */
    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
    }
}
