// Stand-in for the outside framework: a button of a tool bar.
package com.tf.common.control;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A tool bar button run by an action.
 */
public class CommonToolBarButton extends JButton {
    private static final long serialVersionUID = 1L;

    public CommonToolBarButton(Action action) {
        super(action);
        setFocusable(false);
    }
}
