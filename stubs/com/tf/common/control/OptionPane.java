// Stand-in for the outside framework: the program's option pane.
package com.tf.common.control;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * A message with a choice of options, shown in a dialog from {@link #createDialog}.
 */
public class OptionPane extends JOptionPane {
    private static final long serialVersionUID = 1L;

    public OptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options,
            Object initialValue) {
        super(message, messageType, optionType, icon, options, initialValue);
    }
}
