// Stand-in for the outside drawing library: a paragraph without bullet (a:buNone).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

/**
 * Marks a paragraph that shows no bullet.
 */
public class BulletNone {
}
