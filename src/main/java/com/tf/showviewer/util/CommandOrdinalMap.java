/*
 * Maps each PathCommand constant's ordinal to a fixed integer code from 1 to 10.
 * PathParser.applyCommand switches on that code to choose the GeneralPath call.
 */
package com.tf.showviewer.util;

/**
 * A mapping table from PathCommand.ordinal() to matching int value.
 */
class CommandOrdinalMap {
	
	/**
	 * The array has one slot per constant and is indexed by ordinal(). A slot that is never set
	 * keeps 0, which applyCommand's switch sends to its no-op default.
	 */
	static final int[] commandOrdinals = new int[PathCommand.values().length];
	
	static {
	    // Each assignment is guarded on its own, so a constant missing at run time leaves only its
	    // own slot at 0.
	    try { commandOrdinals[PathCommand.MOVETO.ordinal()] = 1; } catch (NoSuchFieldError e) {}
	    try { commandOrdinals[PathCommand.R_MOVETO.ordinal()] = 2; } catch (NoSuchFieldError e) {}
	    try { commandOrdinals[PathCommand.LINETO.ordinal()] = 3; } catch (NoSuchFieldError e) {}
	    try { commandOrdinals[PathCommand.R_LINETO.ordinal()] = 4; } catch (NoSuchFieldError e) {}
	    try { commandOrdinals[PathCommand.CURVETO.ordinal()] = 5; } catch (NoSuchFieldError e) {}
	    try { commandOrdinals[PathCommand.R_CURVETO.ordinal()] = 6; } catch (NoSuchFieldError e) {}
	    try { commandOrdinals[PathCommand.CLOSELOOP.ordinal()] = 7; } catch (NoSuchFieldError e) {}
	    try { commandOrdinals[PathCommand.R_CLOSELOOP.ordinal()] = 8; } catch (NoSuchFieldError e) {}
	    try { commandOrdinals[PathCommand.END.ordinal()] = 9; } catch (NoSuchFieldError e) {}
	    try { commandOrdinals[PathCommand.R_END.ordinal()] = 10; } catch (NoSuchFieldError e) {}
	}
}
