/*
 * Receives text through debug and write, and is closed with close.
 */
package com.elvovex.lib.app.ui.dropdown;

/** Receives text output. */
public interface LogSink {
	
	void debug(String message);
	void write(String text);
	
	void close();
	
}
