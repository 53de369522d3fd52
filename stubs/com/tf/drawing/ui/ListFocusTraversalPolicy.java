// Stand-in for the outside drawing library: focus moves through components in list order.
package com.tf.drawing.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.List;

/**
 * Moves the focus through the given components in list order, wrapping around and skipping
 * components that cannot take the focus.
 */
public class ListFocusTraversalPolicy extends FocusTraversalPolicy {
    private final List components;

    public ListFocusTraversalPolicy(List components) {
        this.components = components;
    }

    public Component getComponentAfter(Container root, Component current) {
        return step(current, 1);
    }

    public Component getComponentBefore(Container root, Component current) {
        return step(current, -1);
    }

    public Component getFirstComponent(Container root) {
        return step(null, 1);
    }

    public Component getLastComponent(Container root) {
        return step(null, -1);
    }

    public Component getDefaultComponent(Container root) {
        return getFirstComponent(root);
    }

    private Component step(Component from, int direction) {
        int size = components.size();
        if (size == 0) {
            return null;
        }
        int index = from == null ? (direction > 0 ? -1 : size) : components.indexOf(from);
        for (int i = 0; i < size; i++) {
            index = Math.floorMod(index + direction, size);
            Component candidate = (Component) components.get(index);
            if (candidate.isFocusable() && candidate.isShowing() && candidate.isEnabled()) {
                return candidate;
            }
        }
        return null;
    }
}
