package com.tf.showviewer.util;

/**
 * Marker parameter type for the package-private ZOrderComparator constructor.
 */
class AccessTag {
}
