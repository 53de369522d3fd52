// Stand-in for the outside framework: something that holds a control on behalf of a component.
package com.tf.common.control;

import java.awt.Component;

/**
 * Holds a control on behalf of a component; code that walks up from the control to its window
 * goes on at that component.
 */
public interface ControlHolder {

    Component getComponent();
}
