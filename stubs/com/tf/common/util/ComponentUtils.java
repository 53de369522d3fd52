// Stand-in for the outside framework: helpers on component trees.
package com.tf.common.util;

import java.awt.Component;

import javax.swing.JPopupMenu;

import com.tf.common.kong.KongWindow;

/**
 * Helpers on component trees.
 */
public final class ComponentUtils {

    private ComponentUtils() {
    }

    /**
     * Finds the component a component acts for: it goes up through parents and from popup menus
     * to the components that opened them. In a {@link KongWindow} (whose menu bar lies outside
     * its panel) the answer is the window's {@link com.tf.common.kong.Kong} panel; elsewhere it
     * is the topmost component reached.
     *
     * @param component a component, such as a menu item
     * @return the component it acts for
     */
    public static Component findInvoker(Component component) {
        Component current = component;
        while (true) {
            if (current instanceof KongWindow) {
                return ((KongWindow) current).getKong();
            }
            Component next = current instanceof JPopupMenu
                    ? ((JPopupMenu) current).getInvoker() : current.getParent();
            if (next == null) {
                return current;
            }
            current = next;
        }
    }
}
