package com.tf.showviewer.ui;

import com.tf.common.control.CommonMenu;
import com.tf.common.control.CommonMenuItem;
import com.tf.common.util.FileAccessChecker;
import com.tf.common.util.StreamUnpacker;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.action.file.SVRecentFileAction;
import com.tf.showviewer.action.misc.SVWindowToFrontAction;
import com.tf.showviewer.common.DocumentState;
import com.tf.showviewer.common.Settings;
import com.tf.showviewer.util.ClipboardUtil;

import java.util.LinkedList;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Rebuilds the owner's submenus each time one opens: the recent-file list for recentMenu and the
 * open-window list for windowMenu.
 */
public class RecentMenuListener implements MenuListener {

	final ViewMenu owner;

	public RecentMenuListener(ViewMenu owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Cancel and deselect both only hide the popup; items are rebuilt on the next select.
	 */
	public void menuCanceled(MenuEvent e) {
		CommonMenu menu = (CommonMenu) e.getSource();
		menu.getPopupMenu().setVisible(false);
	}

	public void menuDeselected(MenuEvent e) {
		CommonMenu menu = (CommonMenu) e.getSource();
		menu.getPopupMenu().setVisible(false);
	}

	public void menuSelected(MenuEvent e) {

		// The menu item "Recent Files" is selected.
		if (e.getSource().equals(owner.recentMenu) && owner.recentMenu != null) {
			// A count setting of zero or an empty list disables the recentMenu action, and a
			// positive count with entries enables it. A negative count leaves the state as it was.
			final int p = Settings.getDocumentState().getRecentFileCount();
			LinkedList svRecent = Settings.getDocumentState().getRecentFiles();

			if (p != 0 && svRecent.size() != 0) {

				if (p > 0 && !owner.recentMenu.getAction().isEnabled()) {
					owner.recentMenu.getAction().setEnabled(true);
				}

			} else {

				if (owner.recentMenu.getAction().isEnabled()) {
					owner.recentMenu.getAction().setEnabled(false);
				}
			}

			final DocumentState d = Settings.getDocumentState();
			final int count = d.getRecentFileCount();

			if (count != 0 && svRecent.size() != 0) {

				if (d.getRecentFileCount() > 0) {
					// Items are rebuilt from scratch on every opening, in the order getRecentFiles
					// returns.
					owner.recentMenu.removeAll();

					SVRecentFileAction action = null;
					String recentFile = null;
					String[] fileInfo = null;
					String fileName = null;
					CommonMenuItem item = null;

					for (int i = 0; i < svRecent.size(); i++) {
						recentFile = svRecent.get(i).toString();
						fileInfo = ClipboardUtil.splitPath(recentFile);
						action = new SVRecentFileAction();
						action.setDirectory(fileInfo[0]); // (parentPath /
						// currentPath)
						action.setFileName(fileInfo[1]); // filename
						fileName = StreamUnpacker.toDisplayName(recentFile);
						// Files in the last used folder show only their file name; all others
						// show the full path.
						if (d.getLastDirectory().equals(fileInfo[0])) {
							fileName = StreamUnpacker.toDisplayName(fileInfo[1]);
						}

						item = new CommonMenuItem(action);
						item.setText(fileName);
						owner.recentMenu.add(item);

						// Only files FileAccessChecker manages take their enabled state from the
						// access check. All other items stay enabled.
						if (recentFile != null && FileAccessChecker.isManaged(recentFile)) {
							item.setEnabled(FileAccessChecker.isAccessible(recentFile));
						}

						fileInfo = null;
						recentFile = null;
						action = null;
						fileName = null;
					}
				}
			} else {
				// With a zero count or an empty list the menu is emptied, and the first entry of
				// the returned list is removed.
				owner.recentMenu.removeAll();
				if (svRecent.size() > 0)
					svRecent.remove();
			}
		} else if (e.getSource().equals(owner.windowMenu)) {
			LinkedList list = ShowApplicationManager.getInstance().getApplications();

			owner.windowMenu.removeAll();

			int size = list.size();
			IShowApplication application = null;
			SVWindowToFrontAction action = null;
			WindowToFrontToggle toggle = null;
			for (int i = 0; i < size; i++) {
				application = (IShowApplication) list.get(i);
				action = new SVWindowToFrontAction(application);
				toggle = new WindowToFrontToggle(action);
				toggle.setText(application.getShowDocument().getDisplayName());
				// With only one open application, its toggle is disabled.
				if (size == 1) {
					toggle.setEnabled(false);
				}
				owner.windowMenu.add(toggle);
			}

			ShowApplicationManager.getInstance().updateWindowMenu(owner.windowMenu);
		}
	}
}
