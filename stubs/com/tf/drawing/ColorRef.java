// Stand-in for the outside drawing library: a reference to a colour of the colour scheme.
package com.tf.drawing;

/**
 * Refers to a colour of a sheet's colour scheme by its index (see SchemeColor).
 */
public interface ColorRef {

    int getIndex();
}
