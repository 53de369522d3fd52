// Stand-in for the outside framework: a check box menu item of the program's menus.
package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * A check box menu item run by an action.
 */
public class TFCheckBoxMenuItem extends JCheckBoxMenuItem {
    private static final long serialVersionUID = 1L;

    public TFCheckBoxMenuItem(Action action) {
        super(action);
    }
}
