// Stand-in for the outside framework: a tool bar of action buttons.
package com.tf.common.control;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JToolBar;

/**
 * A tool bar of buttons run by actions.
 */
public class CommonToolBar extends JToolBar {
    private static final long serialVersionUID = 1L;

    /** Button style: the icon only; the action's short description is the tool tip. */
    private static final int ICON_ONLY = 1;

    /**
     * @param id the tool bar's id (this stand-in keeps no tool bar settings by id)
     * @param name the tool bar's name, shown when it floats
     */
    public CommonToolBar(String id, String name) {
        super(name);
        setFloatable(false);
    }

    /**
     * Adds a button for an action.
     *
     * @param style 1 for a button with the icon only, other values for icon and text
     * @param action the action the button runs
     * @return the button, a {@link CommonToolBarButton}
     */
    public AbstractButton addButton(int style, Action action) {
        CommonToolBarButton button = new CommonToolBarButton(action);
        if (style == ICON_ONLY && action.getValue(Action.SMALL_ICON) != null) {
            button.setHideActionText(true);
        }
        add(button);
        return button;
    }
}
