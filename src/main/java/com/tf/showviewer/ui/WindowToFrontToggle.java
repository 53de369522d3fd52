/*
 * Toggle item that accepts a selection change only when it agrees with the focus state of its
 * action's application. Selecting is passed on only while that application is focused, and
 * deselecting only while it is not.
 */
package com.tf.showviewer.ui;

import com.tf.common.control.ActionToggleItem;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.action.misc.SVWindowToFrontAction;

import javax.swing.Action;

public class WindowToFrontToggle extends ActionToggleItem {
    
    public WindowToFrontToggle(final Action a) {
        super(a);
    }

    @Override
    public void setSelected(final boolean b) {
        
        final Action a = super.getAction();
        // For any other action type the call is ignored, so the item keeps its current state.
        if (a instanceof SVWindowToFrontAction) {
            final SVWindowToFrontAction action = (SVWindowToFrontAction) a;
            if (b) {
                if (ShowApplicationManager.isApplicationFocused(action.getApplication())) {
                    super.setSelected(b);
                }
            } else {
                if (!ShowApplicationManager.isApplicationFocused(action.getApplication())) {
                    super.setSelected(b);
                }
            }
        }
    }

}
