// Stand-in for the outside framework: a menu whose text and state come from an action.
package com.tf.common.control;

import javax.swing.Action;

/**
 * A menu whose text, icon and enabled state come from an action.
 */
public class ActionMenu extends TFMenu {
    private static final long serialVersionUID = 1L;

    public ActionMenu(Action action) {
        super(action);
    }
}
