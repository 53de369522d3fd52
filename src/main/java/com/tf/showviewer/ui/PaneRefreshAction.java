/*
 * On action, takes the application's base pane from the owning ViewMenu, casts it to JComponent
 * and passes it to ViewMenu.dumpComponentTree starting at depth 0. A pane that is not a JComponent
 * makes the cast throw.
 */
package com.tf.showviewer.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

class PaneRefreshAction extends AbstractAction {

	final ViewMenu owner;
	
    PaneRefreshAction(final ViewMenu owner, final String name) {
		super(name);
		this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        final ShowViewContext paneContext = owner.application.getIBasePane();
        ViewMenu.dumpComponentTree(owner, (JComponent)paneContext, 0);
    }
}
