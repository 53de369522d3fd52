/*
 * Sets a stored zoom percentage as the zoom combo's text when run, so the update can be queued as
 * a task.
 */
package com.tf.showviewer.ui;

class ZoomTextUpdater implements Runnable {
	final int zoomPercent;
	final SVSZoomComboBox zoomCombo;

	ZoomTextUpdater(SVSZoomComboBox owner, int zoom) {
		super();
		this.zoomCombo = owner;
		this.zoomPercent = zoom;
	}

	public void run() {
		zoomCombo.setZoomText(zoomPercent);
	}
}
