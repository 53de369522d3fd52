// Stand-in for the outside framework: an application that takes part in the framework's application events.
package com.tf.common.event;

/**
 * Marks an application manager that takes part in the framework's application events; it
 * registers with the {@link ApplicationEventManager}.
 */
public interface ApplicationEventListener {
}
