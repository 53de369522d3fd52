/*
 * Menu button whose popup opens at getPopupMenuOrigin only when showing is requested and the
 * button itself is on screen. Any other change request hides the popup, and a request that matches
 * the current visibility does nothing.
 */
package com.tf.showviewer.ui;

import com.tf.common.control.ActionMenu;

import java.awt.Point;

import javax.swing.Action;

class PopupMenuButton extends ActionMenu {
	
	final ViewMenu owner;
	
	PopupMenuButton(final ViewMenu owner, final Action action) {
		super(action);
		this.owner = owner;
    }

	@Override
    public void setPopupMenuVisible(final boolean popup) {

        if (popup != isPopupMenuVisible()) {
            if (popup && isShowing()) {
                final Point p = getPopupMenuOrigin();
                getPopupMenu().show(this, p.x, p.y);
            } else {
                getPopupMenu().setVisible(false);
            }
        }
    }
}
