// Stand-in for the outside drawing library: what a reader keeps of a shape's text body.
package com.tf.drawing;

/**
 * The body properties of a shape's text as read.
 */
public class TextBodyInfo {
}
