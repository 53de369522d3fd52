// Stand-in for the outside drawing library: the model of the drawing element a DrawingML parse belongs to.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder;

/**
 * The drawing element whose DrawingML parts are being read (a shape, a background, a picture).
 */
public class DefaultElementModel {
}
