/*
 * Turns a level, message and optional cause into one output string.
 */
package com.elvovex.lib.boot.log;

public interface LogFormatter {

	public String format(Level level, String message, Throwable t);
	
}
