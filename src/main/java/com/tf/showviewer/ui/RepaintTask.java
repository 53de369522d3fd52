/*
 * Timer task that repaints the given component on each run. The label field is stored, but run
 * uses only the component.
 */
package com.tf.showviewer.ui;

import java.util.TimerTask;

import javax.swing.JComponent;

class RepaintTask extends TimerTask {

	private JComponent component;
	
	final MemoryCheckLabel label;
	
	public RepaintTask(final MemoryCheckLabel label, final JComponent component) {
		this.label = label;
		this.component = component;
	}
	
	@Override
	public void run() {
		component.repaint();
	}
}
