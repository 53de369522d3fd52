// Stand-in for the outside framework: switches of the framework's services.
package com.tf.common.util;

/**
 * Switches of the framework's services.
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    /** @return whether application events are switched off (they never are here) */
    public static boolean isEventDisabled() {
        return false;
    }

    /** @return whether the state of actions follows the document's file (it does) */
    public static boolean isStateSyncEnabled() {
        return true;
    }
}
