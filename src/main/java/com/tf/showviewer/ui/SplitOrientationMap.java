/*
 * Maps the ordinals of DisplayMode2's Horizontal and Vertical constants to 1 and 2; any other
 * ordinal stays 0.
 */
package com.tf.showviewer.ui;

class SplitOrientationMap {

	// synthetic class
	static final int[] orientationMap = new int[DisplayMode2.values().length];
	static {
		try {
			orientationMap[DisplayMode2.Horizontal.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}

		try {
			orientationMap[DisplayMode2.Vertical.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}

	}
}
