// Stand-in for the outside drawing library: the model of a drawing object whose DrawingML parts are read.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.DefaultElementModel;

/**
 * A drawing object (shape, picture, background) being read.
 */
public class PictureElementModel extends DefaultElementModel {
}
