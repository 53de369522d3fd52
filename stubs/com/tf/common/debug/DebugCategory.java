// Stand-in for the outside framework: the categories log messages are filed under.
package com.tf.common.debug;

/**
 * A category of log messages; each program part logs under its own.
 */
public enum DebugCategory {
    /** The presentation viewer. */
    SHOW
}
