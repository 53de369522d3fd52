// Stand-in for the outside drawing library: the kinds of theme style reference of a shape.
package com.tf.drawing;

/**
 * The style references of a shape (DrawingML lnRef, fillRef, effectRef, fontRef) and of a
 * background (bgRef).
 */
public enum StyleRefType {
    lnRef, fillRef, effectRef, fontRef, bgRef
}
