// Stand-in for the outside framework: the program's menu bar.
package com.tf.common.control;

import javax.swing.JMenuBar;

/**
 * The menu bar of a program window.
 */
public class TFMenuBar extends JMenuBar {
    private static final long serialVersionUID = 1L;
}
