// Stand-in for the outside framework: a menu of the program's menu bar.
package com.tf.common.control;

import javax.swing.Action;

/**
 * A menu of the program's menu bar.
 */
public class TFMenu extends WindowMenu {
    private static final long serialVersionUID = 1L;

    public TFMenu(String text) {
        super(text);
    }

    public TFMenu(Action action) {
        super(action);
    }
}
