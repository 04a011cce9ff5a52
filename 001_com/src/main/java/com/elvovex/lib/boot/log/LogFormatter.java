package com.elvovex.lib.boot.log;
import com.elvovex.lib.boot.logging.LogLevel;

/**
 * Formats log messages from various values to a single string.
 */
public interface LogFormatter {
	
	/**
	 * The throwable may be null.
	 */
	public String format(LogLevel level, String message, Throwable t);

}
