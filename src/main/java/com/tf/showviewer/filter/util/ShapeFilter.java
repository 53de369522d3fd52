package com.tf.showviewer.filter.util;

/**
 * Marks the helpers that pick shapes out of the slides a filter reads.
 */
public interface ShapeFilter {
}
