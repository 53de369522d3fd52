// Stand-in for the outside framework: a radio button menu item of the program's menus.
package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JRadioButtonMenuItem;

/**
 * A radio button menu item run by an action.
 */
public class TFRadioButtonMenuItem extends JRadioButtonMenuItem {
    private static final long serialVersionUID = 1L;

    public TFRadioButtonMenuItem(Action action) {
        super(action);
    }
}
