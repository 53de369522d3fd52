/*
 * Keeps a scroll bar disabled while its visible amount is at least its maximum, and recomputes
 * that state after the value, maximum, visible amount or all values are set. It also keeps the bar
 * out of focus traversal.
 */
package com.tf.showviewer.ui;

import javax.swing.JScrollBar;

public class AutoDisableScrollBar extends JScrollBar {
	public AutoDisableScrollBar() {
	}

	public AutoDisableScrollBar(int orientation) {
		super(orientation);
	}

	public AutoDisableScrollBar(int orientation, int value, int extent, int min, int max) {
		super(orientation, value, extent, min, max);
		updateEnabledState();
	}

	public void setValue(int value) {
		super.setValue(value);
		updateEnabledState();
	}

	public void setMaximum(int newMaximum) {
		super.setMaximum(newMaximum);
		updateEnabledState();
	}

	public void setVisibleAmount(int newAmount) {
		super.setVisibleAmount(newAmount);
		updateEnabledState();
	}

	public void setValues(int newValue, int newExtent, int newMin, int newMax) {
		super.setValues(newValue, newExtent, newMin, newMax);
		updateEnabledState();
	}

	/**
	 * Compares the extent with the maximum alone, not with the max-minus-min range. For example,
	 * maximum 100 with visible amount 100 disables the bar, while visible amount 40 enables it.
	 */
	private void updateEnabledState() {
		if (getVisibleAmount() >= getMaximum()) {
			setEnabled(false);
		} else {
			setEnabled(true);
		}
	}

	public boolean isFocusTraversable() {
		return false;
	}
}
