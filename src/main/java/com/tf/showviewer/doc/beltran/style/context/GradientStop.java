/*
 * Holds one gradient stop: its position, a ColorRef, and an optional saturation modulation and
 * shade. StyleContext.toContext uses a ColorDecorator for a stop only when satMod or shade is
 * non-null; otherwise it converts the color directly. Each setter returns the value it assigned.
 */
package com.tf.showviewer.doc.beltran.style.context;

import com.tf.drawing.ColorRef;

class GradientStop {
	final StyleContext owner;
	
	private Double position;
	private ColorRef color;
	private Float satMod;
	private Float shade;
	
	GradientStop(StyleContext owner) {
		this.owner = owner;
	}
	
	static ColorRef getColor(GradientStop stop) {
		return stop.color;
	}

	static Float getSatMod(GradientStop stop) {
		return stop.satMod;
	}
	
	static Float getShade(GradientStop stop) {
		return stop.shade;
	}
	
	static Double getPosition(GradientStop stop) {
		return stop.position;
	}
	
	static Double setPosition(GradientStop stop, Double arg) {
		return stop.position = arg;
	}
	
	static ColorRef setColor(GradientStop stop, ColorRef arg) {
		return stop.color = arg;
	}
	
	static Float setSatMod(GradientStop stop, Float arg) {
		return stop.satMod = arg;
	}
	
	static Float setShade(GradientStop stop, Float arg) {
		return stop.shade = arg;
	}
}
