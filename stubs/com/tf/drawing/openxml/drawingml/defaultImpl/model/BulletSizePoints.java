// Stand-in for the outside drawing library: a bullet size in points (a:buSzPts).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * Marks a bullet sized in points. The viewer keeps no point size for bullets, so no value is held.
 */
public class BulletSizePoints {
}
