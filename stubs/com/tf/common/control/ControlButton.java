// Stand-in for the outside framework: a small button of a window's controls.
package com.tf.common.control;

import javax.swing.JButton;

/**
 * A small button among a window's controls, drawn without focus mark.
 */
public class ControlButton extends JButton {
    private static final long serialVersionUID = 1L;

    public ControlButton() {
        setFocusPainted(false);
    }
}
