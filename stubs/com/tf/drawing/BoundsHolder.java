// Stand-in for the outside drawing library: bounds that a shape holds and can be given.
package com.tf.drawing;

/**
 * Bounds given to Shape2.setBounds and read back with getBounds/getBoundsHolder.
 */
public interface BoundsHolder extends IBounds {
}
