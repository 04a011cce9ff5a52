package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * A log which provides message pre-processing functionality such as prefixing
 * each log message with date and severity.
 * 
 */
public abstract class PrefixedLog extends FormattingLogger {

	protected PrefixedLog() {
		super();
	}
	
	/**
	 * Final so that every subclass gets the same line layout; subclasses only choose where the
	 * line goes.
	 */
	@Override
	protected final void log(LogLevel level, Throwable throwable, String text) {
		// get current time
		String prefix = "";
		// Adds a timestamp only once a platform is set. Before that the line starts with " (".
		if (BootController.getPlaf() != null) {
			CalendarTime now = CalendarTime.currentTime();
			prefix = now.format();
		}
		
		// include stack trace for exception?
		String trace = StackTraces.formatThrowable(throwable);
		
		// write formatted to target
		write(level, prefix + " (" + level.getChar() + ") " + text + trace);
	}
	
	/**
	 * Receives one finished line: timestamp, level char, text and any stack trace, which may span
	 * several lines.
	 */
	protected abstract void write(LogLevel level, String text);

}
