// Stand-in for the outside drawing library: a bullet coloured like its text (a:buClrTx).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * Marks a bullet that takes the colour of the first run of its paragraph.
 */
public class BulletColorFollowText {
}
