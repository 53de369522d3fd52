// Stand-in for the outside framework: the register of listeners to application events.
package com.tf.common.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The register of the applications that take part in application events.
 */
public final class ApplicationEventManager {

    private static final ApplicationEventManager instance = new ApplicationEventManager();

    private final List<ApplicationEventListener> listeners = new CopyOnWriteArrayList<>();

    private ApplicationEventManager() {
    }

    public static ApplicationEventManager getInstance() {
        return instance;
    }

    public void addListener(ApplicationEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ApplicationEventListener listener) {
        listeners.remove(listener);
    }
}
