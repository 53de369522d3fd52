// Stand-in for the outside framework: a menu of a window's menu bar.
package com.tf.common.control;

import javax.swing.Action;

/**
 * A menu of a window's menu bar; the program lists its open windows in such a menu.
 */
public class WindowMenu extends CommonMenu {
    private static final long serialVersionUID = 1L;

    public WindowMenu(String text) {
        super(text);
    }

    public WindowMenu(Action action) {
        super(action);
    }
}
