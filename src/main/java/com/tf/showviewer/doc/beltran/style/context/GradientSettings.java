/*
 * Holds one gradient being parsed: its angle (360.0 until StyleContext.initGradient gets a
 * non-null angle), an optional tick count left null by default, and the list of GradientStop
 * entries in the order StyleContext added them.
 */
package com.tf.showviewer.doc.beltran.style.context;

import java.util.ArrayList;

class GradientSettings {
	final StyleContext owner;
	
	private ArrayList stops;
	private Double angle;
	private Long ticks;
	
	GradientSettings(StyleContext owner) {
		this.owner = owner;
		this.stops = new ArrayList(); // List<GradientStop>
		this.angle = 360.0d;
		this.ticks = null;
	}
	
	static Double getAngle(GradientSettings gradient) {
		return gradient.angle;
	}
	
	static Long getTicks(GradientSettings gradient) {
		return gradient.ticks;
	}

	/**
	 * Returns the live list, not a copy: StyleContext.addGradientStop appends to it directly, and
	 * toContext reads it by index.
	 */
	static ArrayList getStops(GradientSettings gradient) {
		return gradient.stops;
	}
	
	static Double setAngle(GradientSettings gradient, Double arg) {
		return gradient.angle = arg;
	}
	
	static Long setTicks(GradientSettings gradient, Long arg) {
		return gradient.ticks = arg;
	}

}
