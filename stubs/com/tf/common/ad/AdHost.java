// Stand-in for the outside framework: a window part that hosts an ad banner.
package com.tf.common.ad;

/**
 * A window part that hosts an ad banner.
 */
public interface AdHost {
}
