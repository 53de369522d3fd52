/*
 * When the zoom combo popup is dismissed without a choice, clears a selected FIT entry and resets
 * the text to the current document's user zoom factor. It then returns focus and clears the
 * arrow-key flag. The popup becoming visible or invisible triggers nothing.
 */
package com.tf.showviewer.ui;

import javax.swing.JComboBox;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class ZoomPopupListener implements PopupMenuListener {

	final SVSZoomComboBox zoomComboBox;

	protected ZoomPopupListener(final SVSZoomComboBox zoomComboBox) {
		this.zoomComboBox = zoomComboBox;
	}
	
    @Override
    public void popupMenuWillBecomeInvisible(final PopupMenuEvent e) {
    }

    @Override
    public void popupMenuWillBecomeVisible(final PopupMenuEvent e) {
    }

    @SuppressWarnings("rawtypes")
	@Override
    public void popupMenuCanceled(final PopupMenuEvent e) {
		if (e.getSource() instanceof JComboBox) {
			final JComboBox combo = (JComboBox) e.getSource();
			// Setting the index to -1 leaves nothing selected, so choosing FIT again later counts
			// as a new selection.
			if ((combo.getSelectedItem() != null) && (combo.getSelectedItem().toString().equals(SVSZoomComboBox.FIT))) {
				combo.setSelectedIndex(-1);
			}
		}

		// 현재 사용자 배율로 텍스트를 되돌린다.
		final int zoomFactor = this.zoomComboBox.getCurrentDocumentView().getUserZoomFactor();
		this.zoomComboBox.setZoomText(zoomFactor);
		this.zoomComboBox.returnFocus();
        this.zoomComboBox.isArrowKeyPressed = false;
    }
}
