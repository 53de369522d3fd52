// Stand-in for the outside drawing library: what the tag handlers of one DrawingML parse share.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder;

/**
 * Shared by the tag handlers of one parse: the model of the element being read.
 */
public class ElementHolder {
    private final DefaultElementModel model;

    public ElementHolder(DefaultElementModel model) {
        this.model = model;
    }

    public DefaultElementModel getModel() {
        return model;
    }
}
