// Stand-in for the outside framework: a number field with up and down arrows.
package com.tf.common.control;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

/**
 * A number field with up and down arrows; {@link #editor} is the field typed in.
 */
public class TFSpinControl extends JSpinner {
    private static final long serialVersionUID = 1L;

    /** The text field of the control. */
    public final JFormattedTextField editor = ((JSpinner.DefaultEditor) getEditor()).getTextField();
}
