// Stand-in for the outside drawing library: what the tag handlers of one DrawingML parse share.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder;

/**
 * Shared by the tag handlers of one parse: the model of the element being read.
 */
public class ElementHolder {
    public ElementHolder(DefaultElementModel model) {
    }
}
