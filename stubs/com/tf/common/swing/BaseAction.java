// Stand-in for the outside framework: the base of the program's actions.
package com.tf.common.swing;

import javax.swing.AbstractAction;

/**
 * An action with a selected state, for commands shown as toggles. The state is kept under
 * {@link javax.swing.Action#SELECTED_KEY}, so toggle buttons and menu items follow it.
 */
public abstract class BaseAction extends AbstractAction {
    private static final long serialVersionUID = 1L;

    public boolean isSelected() {
        return Boolean.TRUE.equals(getValue(SELECTED_KEY));
    }

    public void setSelected(boolean selected) {
        putValue(SELECTED_KEY, Boolean.valueOf(selected));
    }
}
