// Stand-in for the outside framework: the access list of an application's actions (every action is let in).
package com.tf.common.security;

import java.util.HashMap;
import java.util.Map;

/**
 * The access list of one kind of application: the access level of each action, by the action's
 * command key. Levels: 1 allowed, 2 hidden, 4 shown but disabled. This stand-in has no
 * restrictions, so every action is allowed. It is not a licence check.
 */
public final class TFAclManager {

    /** The level of an action that may be used. */
    private static final int ALLOWED = 1;

    private static final Map<Integer, TFAclManager> managers = new HashMap<>();

    private TFAclManager() {
    }

    /**
     * @param appType the kind of application (3: presentations)
     * @return the access list of that kind of application
     */
    public static synchronized TFAclManager getInstance(int appType) {
        return managers.computeIfAbsent(appType, type -> new TFAclManager());
    }

    /**
     * @param actionKey the command key of an action
     * @return the access level of the action
     */
    public int getAccessLevel(String actionKey) {
        return ALLOWED;
    }
}
