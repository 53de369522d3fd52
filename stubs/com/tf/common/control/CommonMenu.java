// Stand-in for the outside framework: the base of the program's menus.
package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JMenu;

/**
 * The base of the framework's menus.
 */
public class CommonMenu extends JMenu {
    private static final long serialVersionUID = 1L;

    public CommonMenu(String text) {
        super(text);
    }

    public CommonMenu(Action action) {
        super(action);
    }
}
