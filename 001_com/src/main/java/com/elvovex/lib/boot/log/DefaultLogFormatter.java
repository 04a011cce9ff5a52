/*
 * Builds one log line from a timestamp, the level letter in parentheses, the message and the
 * formatted throwable.
 */
package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.logging.LogLevel;
import com.elvovex.lib.boot.logging.StackTraces;

/**
 * Default formatter.
 */
public final class DefaultLogFormatter implements LogFormatter {

	@Override
	public String format(LogLevel level, String message, Throwable t) {
		// The timestamp stays empty while BootController.getPlaf() is null, so a warning "x" then
		// becomes " (W) x".
		String date = "";
		if (BootController.getPlaf() != null) {
			date = CalendarTime.currentTime().format();
		}		
		String thr = StackTraces.formatThrowable(t);  // formats the throwable, empty if there is no throwable
		return date + " (" + level.getChar() + ") " + message + (thr != null ? thr : "");
	}

}
