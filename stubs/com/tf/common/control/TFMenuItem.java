// Stand-in for the outside framework: a menu item of the program's menus.
package com.tf.common.control;

import javax.swing.Action;

/**
 * A menu item of the program's menus, run by an action.
 */
public class TFMenuItem extends CommonMenuItem {
    private static final long serialVersionUID = 1L;

    public TFMenuItem(Action action) {
        super(action);
    }
}
