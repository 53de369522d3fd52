// Stand-in for the outside framework: a menu item that is checked or not, run by an action.
package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * A menu item that shows a checked state, run by an action.
 */
public class ActionToggleItem extends JCheckBoxMenuItem {
    private static final long serialVersionUID = 1L;

    public ActionToggleItem(Action action) {
        super(action);
    }
}
