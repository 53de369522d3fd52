// Stand-in for the outside drawing library: a bullet in the font of its text (a:buFontTx).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * Marks a bullet that takes the font of the first run of its paragraph.
 */
public class BulletFontFollowText {
}
