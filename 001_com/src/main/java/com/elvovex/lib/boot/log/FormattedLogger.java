package com.elvovex.lib.boot.log;
import com.elvovex.lib.boot.logging.FormattingLogger;
import com.elvovex.lib.boot.logging.LogLevel;

/**
 * Logger that writes a single formatted string per log entry.
 */
public abstract class FormattedLogger extends FormattingLogger {
	
	private final LogFormatter formatter;
	
	protected FormattedLogger() {
		this(new DefaultLogFormatter());
	}
	
	protected FormattedLogger(LogFormatter formatter) {
		super();
		this.formatter = formatter;
	}

	/**
	 * Final, so subclasses receive only the already formatted single string.
	 */
	@Override
	public final void log(LogLevel level, Throwable t, String message) {
		// format
		String format = formatter.format(level, message, t);
		
		// and write via framework
		record(level, format);
	}

	/**
	 * Method for the framework to only write a single string and no arguments.
	 */
	public abstract void record(LogLevel level, String message);

}
