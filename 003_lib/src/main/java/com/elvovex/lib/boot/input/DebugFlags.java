/*
 * Holds two process-wide debug and trace switches in static fields, read and changed only through
 * the static accessors.
 */
package com.elvovex.lib.boot.input;

import com.elvovex.lib.boot.lifecycle.Marker;

/**
 * Global debug and trace flags.
 */
public final class DebugFlags implements Marker {

	/**
	 * Both flags start false.
	 */
	private static boolean debug = false;
	private static boolean trace = false;
	
	
	public static boolean isDebug() {
		return debug;
	}
	
	public static void setDebug(boolean value) {
		debug = value;
	}

	public static boolean isTrace() {
		return trace;
	}
	
	public static void setTrace(boolean value) {
		trace = value;
	}
}
