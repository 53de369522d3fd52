// Stand-in for the outside framework: the program's combo box.
package com.tf.common.control;

import javax.swing.JComboBox;

/**
 * A combo box of the program's tool bars.
 */
public class TFComboBox extends JComboBox<Object> {
    private static final long serialVersionUID = 1L;
}
