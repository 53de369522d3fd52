// Stand-in for the outside drawing library: a bullet sized like its text (a:buSzTx).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * Marks a bullet that takes the size of the first run of its paragraph.
 */
public class BulletSizeFollowText {
}
