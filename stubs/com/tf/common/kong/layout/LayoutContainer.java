// Stand-in for the outside framework: a container that lays parts out on behalf of another component.
package com.tf.common.kong.layout;

import java.awt.Component;

/**
 * A container that holds parts on behalf of another component, its owner. Code that walks up
 * from a part to its window goes on at the owner.
 */
public interface LayoutContainer {

    Component getOwnerComponent();
}
