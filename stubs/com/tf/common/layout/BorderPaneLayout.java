// Stand-in for the outside framework: the border layout of the program's panes.
package com.tf.common.layout;

import java.awt.BorderLayout;

/**
 * Lays a pane out with a centre and the four sides ("Center", "East", ...), like
 * {@link BorderLayout}.
 */
public class BorderPaneLayout extends BorderLayout {
    private static final long serialVersionUID = 1L;
}
