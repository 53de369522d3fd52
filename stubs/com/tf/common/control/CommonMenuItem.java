// Stand-in for the outside framework: the base of the program's menu items.
package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * A menu item run by an action.
 */
public class CommonMenuItem extends JMenuItem {
    private static final long serialVersionUID = 1L;

    public CommonMenuItem(Action action) {
        super(action);
    }
}
