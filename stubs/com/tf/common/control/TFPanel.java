// Stand-in for the outside framework: the program's panel.
package com.tf.common.control;

import javax.swing.JPanel;

/**
 * A panel of the program's windows.
 */
public class TFPanel extends JPanel {
    private static final long serialVersionUID = 1L;
}
